package testing

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf

/**
 * Installs [pkg] on Robolectric's package manager as a launchable app: one enabled app labelled with the
 * last part of its name, no install source, and a MAIN/LAUNCHER activity `$pkg.Main` that also takes
 * [extraFilters].
 */
fun PackageManager.installLauncherApp(pkg: String, vararg extraFilters: IntentFilter) {
    val pm = shadowOf(this)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = pkg.substringAfterLast('.')
            flags = ApplicationInfo.FLAG_INSTALLED
            enabled = true
        }
    })
    pm.setInstallSourceInfo(pkg, null, null)
    val component = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(component)
    pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    })
    extraFilters.forEach { pm.addIntentFilterForActivity(component, it) }
}

/** Installs [provider] on Robolectric's widget manager as a home-screen widget provider, labelled with its class's short name. */
fun AppWidgetManager.installWidgetProvider(provider: ComponentName) {
    shadowOf(this).addInstalledProvider(AppWidgetProviderInfo().apply {
        this.provider = provider
        providerInfo = ActivityInfo().apply {
            packageName = provider.packageName
            name = provider.className
            nonLocalizedLabel = provider.className.substringAfterLast('.')
            applicationInfo = ApplicationInfo().apply { packageName = provider.packageName }
        }
        widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
    })
}
