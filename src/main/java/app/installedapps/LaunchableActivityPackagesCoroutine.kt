/*
 * For each intent in SUPPORTED_INTENTS, finds the package of the app that would handle it and
 * returns the distinct names as a set. When the system resolves to its chooser activity, the first
 * matching activity's package is used instead. An intent with no handler or one that throws is
 * logged and left out.
 */
package app.installedapps

import android.content.pm.PackageManager
import logging.Logger2

fun InstalledAppsRepository.launchableActivityPackages() = InstalledAppsRepository.SUPPORTED_INTENTS
    .mapNotNull { intent ->
        try {
            @Suppress("DEPRECATION")
            return@mapNotNull packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.let {
                    // A chooser would be shown, so take the first app that can handle the intent
                    if (it.activityInfo?.name == "com.android.internal.app.ResolverActivity") {
                        @Suppress("DEPRECATION")
                        packageManager.queryIntentActivitiesCompat(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ).firstOrNull()?.activityInfo?.packageName
                    } else {
                        it.activityInfo.packageName
                    }
                }
                .also { packageName ->
                    if (packageName == null) Logger2.instance.info("No installed apps that could handle $intent")
                }
        } catch (e: Exception) {
            Logger2.instance.error(e, "Error loading key installed app package names.")
        }

        // Reached only after an exception, because the try returns the resolved name or null
        // itself.
        return@mapNotNull null
    }
    .toSet()
