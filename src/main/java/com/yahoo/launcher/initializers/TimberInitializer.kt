/*
 * Plants a Crashlytics-backed Timber tree at startup. It resolves the Hilt entry point, casts it
 * to AppComponent and takes the CrashlyticsLogger from switchingProvider4. It then enables crash
 * collection and plants the logger. DependencyGraphInitializer is declared as a prerequisite, so
 * it runs first.
 */
package com.yahoo.launcher.initializers

import android.content.Context
import androidx.startup.Initializer
import app.di.AppEntryPoint
import app.inject.AppComponent
import app.logging.CrashlyticsLogger
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {
    private lateinit var crashReportingTree: CrashlyticsLogger

    override fun create(context: Context) {
        context.applicationContext?.let {
            val entry = EntryPointAccessors.fromApplication(it, AppEntryPoint::class.java) as AppComponent
            crashReportingTree = entry.switchingProvider4.get() as CrashlyticsLogger
            crashReportingTree.crashlytics.setCrashlyticsCollectionEnabled(true)
        }?: throw IllegalStateException()



        // This is reached only after the let block has assigned the lateinit field, because a null
        // application context throws first.
        Timber.plant(crashReportingTree)

    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(DependencyGraphInitializer::class.java)
}
