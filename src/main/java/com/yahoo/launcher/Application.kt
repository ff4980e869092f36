/*
 * Application subclass that pulls its repositories out of a lazily built component and, at
 * startup, registers an AppDependencies listener on the BaseEncoder instance before scheduling its
 * fetch. onCreate runs initComponent first, which fills the two lateinit fields once and then
 * calls the framework onCreate, so the registration always comes after injection. component()
 * returns the component from the same holder, and a coroutine scope is built at construction.
 */
package com.yahoo.launcher

import appsflyer.AppsFlyerModule
import com.yahoo.mobile.client.share.logging.Log
import components.ComponentLazy
import app.ui.support.BaseEncoder
import app.core.DesktopDatabaseHelper
import coroutines.scopeOf
import kotlinx.coroutines.SupervisorJob
import holders.CookieCallback
import app.inject.AppComponent
import app.inject.AppDependencies
import di.scope.ComponentInjector as ApplicationInjector
import animation.PrefsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class Application : android.app.Application(), CookieCallback {

    /**
     * Set only by initComponent; reading this field or appsFlyerModule before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefsRepository: PrefsRepository

    lateinit var appsFlyerModule: AppsFlyerModule

    @JvmField
    var initialized = false

    /**
     * On later calls the flag skips the lookups, but super.onCreate still runs on every call.
     */
    fun initComponent() {
        if (!initialized) {
            initialized = true
            // Throws ClassCastException if the component is not an AppComponent.
            val appComponent = (componentLazy.component() as ApplicationInjector) as AppComponent
            appsFlyerModule = appComponent.appsFlyerModuleProvider.get() as AppsFlyerModule
            prefsRepository = appComponent.dataClient.get() as PrefsRepository
        }
        super.onCreate()
    }

    @JvmField
    val componentLazy: ComponentLazy = ComponentLazy(
        DesktopDatabaseHelper(this)
    )

    @JvmField
    val scope: CoroutineScope

    /**
     * The scope pairs a fresh supervisor job with Dispatchers.IO.
     */
    init {
        val job = SupervisorJob()
        val defaultScheduler = Dispatchers.Default
        scope = scopeOf(job + Dispatchers.IO)
    }

    override fun component(): Any {
        return componentLazy.component()
    }

    override fun onCreate() {
        // Injects the dependencies, then calls super.onCreate()
        initComponent()

        // With no config instance, no listener is registered and no fetch is scheduled.
        val dallaRexSdk = BaseEncoder.getInstance(applicationContext)
        if (dallaRexSdk != null) {
            val appDependencies = AppDependencies(this, dallaRexSdk)
            val listeners = dallaRexSdk.readyCallbacks
            // Registers the listener once
            synchronized(listeners) {
                val size = dallaRexSdk.readyCallbacks.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        dallaRexSdk.readyCallbacks.add(appDependencies)
                        break
                    }
                    // Matching is by reference (===), not by equals.
                    if (dallaRexSdk.readyCallbacks[index] === appDependencies) {
                        Log.e("The listener is already registered")
                        break
                    }
                    index++
                }
            }
            // Runs after the add, so the listener is already in the list when the fetch is
            // scheduled.
            dallaRexSdk.scheduleFetch()
        }
    }
}
