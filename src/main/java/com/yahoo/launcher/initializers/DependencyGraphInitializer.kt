/*
 * Resolves the Hilt AppEntryPoint from the application context at app startup, and throws
 * IllegalStateException when there is no application context.
 */
package com.yahoo.launcher.initializers

import android.content.Context
import androidx.startup.Initializer
import app.di.AppEntryPoint
import dagger.hilt.android.EntryPointAccessors

class DependencyGraphInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        context.applicationContext?.let {
            val entry =
                EntryPointAccessors.fromApplication(it, AppEntryPoint::class.java)
        }?: throw IllegalStateException()

    }

    /**
     * Has no prerequisites, so TimberInitializer can list this initializer as the one to run
     * first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
