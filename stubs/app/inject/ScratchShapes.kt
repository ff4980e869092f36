// SCRATCH ONLY: the shapes of AppComponent and ProviderSwitch that AppsFlyerModule reads.
package app.inject
class AppComponent(val apiRequestFactory: app.lib.ApiRequestFactory, @JvmField val bootstrap: app.tasks.TaskBootstrap)
class ProviderSwitch(@JvmField val component: AppComponent, @JvmField val id: Int)
