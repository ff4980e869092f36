/*
 * Reads the apps that have a launcher activity from the package manager, builds AppInfo records
 * from them, and publishes the result through a state flow. loadApps runs on the IO dispatcher and
 * returns a LoadedState under 60 seconds old as is. Otherwise it queries, drops this app's own
 * package, sorts, and emits a new LoadedState. Any failure emits an ErrorState that keeps the
 * previous list. isDefaultHome does not touch the state.
 */
package app.installedapps

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.provider.CalendarContract
import android.provider.MediaStore
import app.info.AppFlags
import app.info.AppInfo
import app.info.AppInstallSource
import app.systeminfo.AppEnvironment
import app.tasks.ThreadNameComparator
import dispatchers.DispatcherFactory
import logging.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class InstalledAppsRepository(
    val packageManager: PackageManager,
    private val appInfoMapper: AppEnvironment,
    private val dispatcherFactory: DispatcherFactory,
    private val ownPackageName: String,
) : AppsRepository {

    /**
     * Starts as LoadingState with an empty list, so an error before the first successful load
     * carries no apps.
     */
    private val state = MutableStateFlow<AppListState>(LoadingState())
    override val publicState: StateFlow<AppListState> = state

    /**
     * Returns true only when the default HOME activity belongs to ownPackageName; a null at any
     * step gives false.
     */
    override fun isDefaultHome(): Boolean {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return packageManager.resolveActivity(launcher, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.packageName
            ?.equals(ownPackageName) == true
    }

    override suspend fun loadApps(forceRefresh: Boolean): AppListState =
        withContext(dispatcherFactory.io) {
            // Only a LoadedState is reused, so after a LoadingState or an ErrorState every call
            // queries again, and forceRefresh skips the check.
            if (!forceRefresh && state.value is LoadedState) {
                val loadedMillisAgo = System.currentTimeMillis() - state.value.loadedAt
                // Example: a list loaded 45,000 ms ago is returned because 45,000 < 60,000; at
                // 60,000 ms or later it is reloaded.
                if (loadedMillisAgo < 60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                    return@withContext state.value
                }
            }

            try {
                val launchableApps = queryLaunchableApps()
                val filteredApps = launchableApps.filter { it.packageName != ownPackageName }
                // The order comes entirely from ThreadNameComparator(11).
                val sortedApps = filteredApps.sortedWith(ThreadNameComparator(11))
                // The value read right after the emit becomes the return value.
                state.emit(LoadedState(sortedApps))
                state.value
            } catch (t: Throwable) {
                Logger2.instance.error(t, "Error loading installed apps data. Reusing previous data with ${state.value.appInfos.size} apps.")
                // The old list is carried forward, so a failed refresh after a success still
                // exposes the last loaded apps.
                state.emit(ErrorState(t, state.value.appInfos))
                state.value
            }
        }

    /**
     * Runs blocking package-manager calls on the caller's thread; loadApps calls it on the IO
     * dispatcher. Activities are queried through the constructor's packageManager, but package
     * info, labels and icons come from appInfoMapper.packageManager.
     */
    fun queryLaunchableApps(): List<AppInfo> {
        val launcher = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        @Suppress("DEPRECATION")
        val supportedApps = packageManager.queryIntentActivitiesCompat(
            launcher,
            PackageManager.MATCH_ALL
        ).mapNotNull { ri ->
            with(appInfoMapper.packageManager) {
                // API 33 and later take the PackageInfoFlags overload and older levels take int
                // flags. A missing package is logged and mapped to null, then skipped below.
                val packageInfo = try {
                    when {
                        SDK_INT >= 33 -> getPackageInfo(
                            ri.activityInfo.packageName,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                        )

                        else -> getPackageInfo(
                            ri.activityInfo.packageName,
                            PackageManager.GET_META_DATA
                        )
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger2.instance.error(
                        e,
                        "PackageInfo is not found for ${ri.activityInfo.packageName}. App is no longer installed or data only."
                    )
                    null
                }
                // Both PackageInfo and its ApplicationInfo are needed; if either is null, the
                // entry is dropped rather than failing the whole list.
                val applicationInfo = packageInfo?.applicationInfo
                if (packageInfo == null || applicationInfo == null) {
                    Logger2.instance.warn("PackageInfo and/or ApplicationInfo are null. Application will be excluded from the list of installed apps. Package: ${ri.activityInfo.packageName}")
                    return@mapNotNull null
                }
                // Label and icon come from the resolved activity, while category and description
                // come from the ApplicationInfo. A null versionName falls back to the code as
                // text, so code 42 gives "42".
                AppInfo(
                    appName = ri.loadLabel(this).toString(),
                    packageName = ri.activityInfo.packageName,
                    icon = ri.loadIcon(this),
                    category = ApplicationInfo.getCategoryTitle(
                        appInfoMapper.context,
                        applicationInfo.category
                    ),
                    description = applicationInfo.loadDescription(this),
                    firstInstallTime = packageInfo.firstInstallTime,
                    lastUpdateTime = packageInfo.lastUpdateTime,
                    versionCode = packageInfo.longVersionCode,
                    versionName = packageInfo.versionName ?: packageInfo.longVersionCode.toString(),
                    appFlags = AppFlags(
                        exported = ri.activityInfo.exported,
                        enabled = ri.activityInfo.enabled,
                        isSystem = applicationInfo.hasFlag(ApplicationInfo.FLAG_SYSTEM)
                                || applicationInfo.hasFlag(ApplicationInfo.FLAG_UPDATED_SYSTEM_APP),
                        isInstalled = applicationInfo.hasFlag(ApplicationInfo.FLAG_INSTALLED),
                        isDataOnly = applicationInfo.hasFlag(ApplicationInfo.FLAG_IS_DATA_ONLY),
                        isStopped = applicationInfo.hasFlag(ApplicationInfo.FLAG_STOPPED),
                        isSuspended = applicationInfo.hasFlag(ApplicationInfo.FLAG_SUSPENDED),
                        isTestOnly = applicationInfo.hasFlag(ApplicationInfo.FLAG_TEST_ONLY),
                    ),
                    appInstallSource = AppInstallSource(
                        initiatingPackageName = when {
                            // getInstallSourceInfo sits outside the try above, so a failure here
                            // escapes queryLaunchableApps and makes loadApps emit an ErrorState.
                            SDK_INT >= 30 -> getInstallSourceInfo(ri.activityInfo.packageName).initiatingPackageName
                            else -> null
                        },
                        installingPackageName = when {
                            // Before API 30 only the installer name is available, and the
                            // initiating and originating names stay null.
                            SDK_INT >= 30 -> getInstallSourceInfo(ri.activityInfo.packageName).installingPackageName
                            else -> getInstallerPackageName(ri.activityInfo.packageName)
                        },
                        originatingPackageName = when {
                            SDK_INT >= 30 -> getInstallSourceInfo(ri.activityInfo.packageName).originatingPackageName
                            else -> null
                        },
                        packageSource = when {
                            // packageSource is read only on API 33 and later.
                            SDK_INT >= 33 -> getInstallSourceInfo(ri.activityInfo.packageName).packageSource
                            else -> null
                        },
                    ),
                    preferredOrder = ri.preferredOrder,
                    priority = ri.priority,
                )
            }
        }

        // Inclusion depends on these four flags only; system, stopped, test-only and exported
        // status never exclude an app.
        return supportedApps.filter {
            it.appFlags.isInstalled && it.appFlags.enabled && !it.appFlags.isDataOnly && !it.appFlags.isSuspended
        }
    }

    companion object {
        /**
         * Intents for dialing, messaging, editing calendar events, capturing images and viewing
         * web addresses, resolved by launchableActivityPackages.
         */
        val SUPPORTED_INTENTS = listOf(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:")),
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
            Intent(Intent.ACTION_EDIT, CalendarContract.Events.CONTENT_URI),
            Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")),
        )
    }
}
