/*
 * Builds the objects of the app's dependency graph, with the fixed id choosing which branch of
 * get() runs. Each branch builds its result, pulling collaborators from providers held on the
 * shared AppComponent. A single request can chain through several of them: for example,
 * NewsRepository needs NetworkDataSource, which needs DeviceMonitor, which needs a
 * ConnectivityManager, and the API it pairs with needs a Retrofit built from an OkHttpClient and a
 * Json. The switch holds no state besides component and id, so every get() call runs its branch
 * again. The app Context and system services come from component.bootstrap.context.
 */
package app.inject

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ContentResolver
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.net.ConnectivityManager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import room.Room

import coil3.ImageLoader
import coil3.request.crossfade

import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yahoo.launcher.db.AppDatabase

import dagger.internal.Preconditions

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import animation.PrefsRepository

import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister

import app.activityresult.legacy.ActivityResultHelperLegacy

import app.activityresult.ActivityDependencies
import app.analytics.AnalyticsModule
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsTracker
import app.contacts.ContactsSource
import app.context.ContextHolder
import app.desktop.DesktopRepository
import app.dragdrop.DesktopDragAndDropViewModel
import app.gallery.ui.LambdaDispatcher
import app.gossip.GossipApi
import app.gossip.GossipRepository
import app.icon.AppIconFetchModel
import app.installedapps.AppsRepository
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher2.LauncherDisplayInfo
import app.launcher3.DefaultLauncherPromptManager
import app.logging.CrashlyticsLogger
import app.media.MediaAccessManager
import app.news.NewsApi
import app.news.NewsRepository
import app.referrer.ReferrerDependencies
import app.systeminfo.AppEnvironment
import tracking.AnalyticsLogger
import app.trending.TrendingRepository
import app.trending.TrendingSearchApi
import app.ui.model.GridItemResizeHelper
import app.ui.model.ResizeHelper
import app.wallpapers.network.WallpaperApi
import app.wallpapers.network.WallpaperRepository
import app.widget.state.WidgetRepository
import app.widget3.AppWidgetHelper
import app.widget3.LifecycleAppWidgetHost

import appsflyer.AppsFlyerModule

import device.DeviceMonitor

import di.singleton.ProviderBinding

import dispatchers.DispatcherFactory

import fetcher.ResourceFetcher
import fetcher.ResourceIconFetcher

import app.helper.GridDragAndDropHelper

import app.lifecycle.LifecycleRegister

import mapper.ResourceMapper

import app.network.NetworkDataSource

import permission.PermissionChecker
import permission.PermissionChecker2
import permission.PermissionRequest

import app.resources.ResourceProvider

import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus

import search.web.YahooSearchLauncher

import sports.SportsApi
import sports.SportsRepository

import ShortcutIconModel

import app.gallery.mapper.WidgetDrawerUiMapper

import weather.WeatherApi
import weather.WeatherRepository

import mapping.WidgetProviderInfoMapper

import java.util.concurrent.TimeUnit

/** Builds the binding selected by [id] each time [get] is called. */
class ProviderSwitch(
    @JvmField val component: AppComponent,
    @JvmField val id: Int,
) : ProviderBinding {

    /**
     * Resolves the binding by matching id. Each dependency is fetched from a provider on component
     * and cast with as, so a provider that yields another type fails here with ClassCastException
     * rather than at first use. Dagger's checkNotNullFromProvides throws NullPointerException when
     * a wrapped value is null.
     */
    override fun get(): Any? =
        when (id) {
            // Takes the ComponentHolder from cacheFactory, so that provider must produce a
            // ComponentHolder or the cast fails.
            0 -> AppsFlyerModule(
                component.cacheFactory.get() as ComponentHolder,
            )
            // Passes this switch itself, so the holder receives a ProviderBinding whose id is 1.
            1 -> ComponentHolder(this)
            // Gets its DataStore from switchingProvider3 and its second argument from the package
            // name of the app Context.
            2 -> PrefsRepository(
                component.switchingProvider3.get() as DataStore<Preferences>,
                Preconditions.checkNotNullFromProvides(component.bootstrap.context).packageName,
            )
            // DataStore calls produceFile lazily, on first access. DataStore allows only one
            // active instance per file within a process, so this branch must be reached through a
            // provider that reuses its result.
            3 -> PreferenceDataStoreFactory.create(
                produceFile = LambdaDispatcher(7, Preconditions.checkNotNullFromProvides(component.bootstrap.context)) as () -> java.io.File,
            )
            // Wraps the Crashlytics instance obtained through switchingProvider5.
            4 -> CrashlyticsLogger(
                component.switchingProvider5.get() as FirebaseCrashlytics,
            )
            // getInstance returns the library's shared instance, so repeated calls here do not
            // create separate clients.
            5 -> FirebaseCrashlytics.getInstance()
            6 -> ComponentActivityRegister()
            7 -> PermissionRequest()
            8 -> ActivityResultHelper()
            9 -> ActivityResultHelperLegacy()
            // Combines the permission checker, the contacts permission request, the
            // ContentResolver and the preferences repository.
            10 -> MediaAccessManager(
                component.permissionCheckerProvider.get() as PermissionChecker2,
                component.contactsPermissionRequestProvider.get() as PermissionRequest,
                component.switchingProvider14.get() as ContentResolver,
                component.dataClient.get() as PrefsRepository,
            )
            // Gets its ComponentActivityRegister through switchingProvider12, as do
            // IntentLauncher, AppWidgetHelper, ActivityDependencies and LifecycleRegister.
            11 -> PermissionChecker2(
                component.switchingProvider12.get() as ComponentActivityRegister,
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
            )
            // Cases 12, 13, 40, 41 and 42 construct nothing. Each re-exposes another provider's
            // value behind the null check.
            12 -> Preconditions.checkNotNullFromProvides(
                component.componentActivityRegisterProvider.get() as ComponentActivityRegister,
            )
            13 -> Preconditions.checkNotNullFromProvides(
                component.permissionRequestProvider.get() as PermissionRequest,
            )
            // The ContentResolver handed out here reaches MediaAccessManager and ContactsSource
            // through switchingProvider14.
            14 -> Preconditions.checkNotNullFromProvides(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context).contentResolver,
            )
            15 -> LifecycleAppWidgetHost(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
                1,
            )
            16 -> ScreenEventBus(DefaultScreen.INSTANCE)
            // Combines the install-referrer client, the preferences repository and the dispatcher
            // factory.
            17 -> ReferrerDependencies(
                component.switchingProvider18.get() as InstallReferrerClient,
                component.dataClient.get() as PrefsRepository,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            // build() only creates the client and does not connect it, so its consumer must start
            // the connection before querying.
            18 -> Preconditions.checkNotNullFromProvides(
                InstallReferrerClient.newBuilder(Preconditions.checkNotNullFromProvides(component.bootstrap.context))
                    .build(),
            )
            19 -> DispatcherFactory()
            20 -> IntentLauncher(
                component.switchingProvider12.get() as ComponentActivityRegister,
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
            )
            21 -> ResourceProvider(Preconditions.checkNotNullFromProvides(component.bootstrap.context))
            // The logger's firebaseAnalytics field is set inside also before the tracker is
            // constructed, so the tracker never receives a logger without its analytics instance.
            22 -> FirebaseAnalyticsTracker(
                AnalyticsLogger().also { logger ->
                    logger.firebaseAnalytics = Preconditions.checkNotNullFromProvides(
                        FirebaseAnalytics.getInstance(Preconditions.checkNotNullFromProvides(component.bootstrap.context)),
                    )
                },
            )
            // Uses the PackageManager from switchingProvider24 and the app's own package name.
            23 -> InstalledAppsRepository(
                component.switchingProvider24.get() as PackageManager,
                component.switchingProvider25.get() as AppEnvironment,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
                Preconditions.checkNotNullFromProvides(component.bootstrap.context).packageName,
            )
            // This PackageManager is shared by InstalledAppsRepository, AppEnvironment and
            // WidgetProviderInfoMapper through switchingProvider24.
            24 -> Preconditions.checkNotNullFromProvides(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context).packageManager,
            )
            25 -> AppEnvironment(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
                component.switchingProvider24.get() as PackageManager,
            )
            // Combines six collaborators: the Room database, the apps and widget repositories, the
            // dispatchers, the preferences and the ContextHolder.
            26 -> DesktopRepository(
                component.switchingProvider27.get() as AppDatabase,
                component.appsRepositoryProvider.get() as AppsRepository,
                component.widgetRepositoryProvider.get() as WidgetRepository,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
                component.dataClient.get() as PrefsRepository,
                component.switchingProvider31.get() as ContextHolder,
            )
            // Room names the database file homescreen-db. createFromAsset copies
            // database/homescreen.db into place only when no such file exists yet, so an existing
            // database is opened as it is.
            27 -> Room.databaseBuilder(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
                AppDatabase::class.java,
                "homescreen-db",
            ).createFromAsset("database/homescreen.db").build()
            // Uses the AppWidgetManager from switchingProvider29 and the provider-info mapper from
            // switchingProvider30.
            28 -> WidgetRepository(
                component.switchingProvider29.get() as AppWidgetManager,
                component.switchingProvider30.get() as WidgetProviderInfoMapper,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            29 -> Preconditions.checkNotNullFromProvides(
                AppWidgetManager.getInstance(
                    Preconditions.checkNotNullFromProvides(component.bootstrap.context),
                ),
            )
            30 -> WidgetProviderInfoMapper(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
                component.switchingProvider24.get() as PackageManager,
            )
            31 -> ContextHolder(Preconditions.checkNotNullFromProvides(component.bootstrap.context))
            32 -> LauncherDisplayInfo(
                component.switchingProvider33.get() as LauncherApps,
                Preconditions.checkNotNullFromProvides(component.bootstrap.context),
            )
            // Looks the service up by its string name, which is the value of
            // Context.LAUNCHER_APPS_SERVICE.
            33 -> Preconditions.checkNotNullFromProvides(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context)
                    .getSystemService("launcherapps") as LauncherApps,
            )
            // Pairs the grid drag-and-drop helper with the dispatcher factory.
            34 -> DesktopDragAndDropViewModel(
                component.switchingProvider35.get() as GridDragAndDropHelper,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            35 -> GridDragAndDropHelper()
            36 -> AnalyticsModule(
                component.switchingProvider37.get() as ImageLoader,
            )
            37 -> {
                // Context and LauncherDisplayInfo are read once, before the builder runs, so the
                // components block below captures these same two values.
                val context = Preconditions.checkNotNullFromProvides(component.bootstrap.context)
                val shortcutHelper = component.launcherDisplayInfoProvider.get() as LauncherDisplayInfo
                ImageLoader.Builder(context)
                    .components {
                        // Each of the two model classes gets a mapper and a fetcher registered
                        // against it. The shortcut fetcher additionally receives the
                        // LauncherDisplayInfo taken above.
                        add(ResourceMapper(3), AppIconFetchModel::class)
                        add(ResourceIconFetcher(context.resources), AppIconFetchModel::class)
                        add(ResourceMapper(4), ShortcutIconModel::class)
                        add(ResourceFetcher(context.resources, shortcutHelper), ShortcutIconModel::class)
                    }
                    .crossfade(200)
                    .build()
            }
            // Hands out the app's cache directory as a File, which fails the null check if the
            // Context returns none.
            38 -> Preconditions.checkNotNullFromProvides(
                Preconditions.checkNotNullFromProvides(component.bootstrap.context).cacheDir,
            )
            // Pulls five collaborators. The host comes from case 42, which returns a
            // LifecycleAppWidgetHost, so the cast to its AppWidgetHost supertype succeeds.
            39 -> AppWidgetHelper(
                component.switchingProvider29.get() as AppWidgetManager,
                component.switchingProvider40.get() as ActivityResultHelper,
                component.switchingProvider41.get() as ActivityResultHelperLegacy,
                component.switchingProvider12.get() as ComponentActivityRegister,
                component.switchingProvider42.get() as AppWidgetHost,
            )
            40 -> Preconditions.checkNotNullFromProvides(
                component.activityResultHelperProvider.get() as ActivityResultHelper,
            )
            41 -> Preconditions.checkNotNullFromProvides(
                component.activityResultHelperLegacyProvider.get() as ActivityResultHelperLegacy,
            )
            42 -> Preconditions.checkNotNullFromProvides(
                component.lifecycleAppWidgetHostProvider.get() as LifecycleAppWidgetHost,
            )
            // Combines the apps repository, preferences, activity dependencies, analytics tracker
            // and the module built at case 0.
            43 -> DefaultLauncherPromptManager(
                component.appsRepositoryProvider.get() as AppsRepository,
                component.dataClient.get() as PrefsRepository,
                component.switchingProvider44.get() as ActivityDependencies,
                component.analyticsTrackerProvider.get() as AnalyticsTracker,
                component.appsFlyerModuleProvider.get() as AppsFlyerModule,
            )
            // Shares the same ComponentActivityRegister and ActivityResultHelper providers that
            // AppWidgetHelper uses.
            44 -> ActivityDependencies(
                component.switchingProvider12.get() as ComponentActivityRegister,
                component.switchingProvider40.get() as ActivityResultHelper,
            )
            // Pairs GridItemResizeHelper with the dispatcher factory.
            45 -> ResizeHelper(
                component.switchingProvider46.get() as GridItemResizeHelper,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            46 -> GridItemResizeHelper()
            // Launches searches through IntentLauncher, reading preferences and using the
            // dispatcher factory.
            47 -> YahooSearchLauncher(
                component.intentLauncherProvider.get() as IntentLauncher,
                component.dataClient.get() as PrefsRepository,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            // News, sports, gossip, trending, wallpaper and weather repositories all follow one
            // pattern: a shared NetworkDataSource plus one Retrofit API interface.
            48 -> NewsRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider52.get() as NewsApi,
            )
            // NetworkDataSource depends on DeviceMonitor, which in turn needs the
            // ConnectivityManager from case 51.
            49 -> NetworkDataSource(
                component.switchingProvider50.get() as DeviceMonitor,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            50 -> DeviceMonitor(component.switchingProvider51.get() as ConnectivityManager)
            51 -> {
                // The typed getSystemService returns null when the service is unavailable. The
                // nullable declaration lets the next line turn that case into the provider's
                // NullPointerException.
                val connectivityManager: ConnectivityManager? =
                    Preconditions.checkNotNullFromProvides(component.bootstrap.context)
                        .getSystemService(ConnectivityManager::class.java)
                Preconditions.checkNotNullFromProvides(connectivityManager)
            }
            // Retrofit.create builds the API implementation from the interface's annotations.
            // Cases 52, 57, 60, 63 and 68 all use the Retrofit instance from switchingProvider53.
            52 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider53.get() as Retrofit).create(NewsApi::class.java),
            )
            53 -> {
                // The two Retrofit builders, here and at case 66, share this OkHttpClient and Json
                // and differ only in their default host.
                val okHttpClient = component.switchingProvider54.get() as OkHttpClient
                val json = component.switchingProvider55.get() as Json
                Retrofit.Builder()
                    .baseUrl(System.getProperty(API_BASE_URL, "https://api.search.example"))
                    .client(okHttpClient)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .build()
            }
            // Only the connect timeout is set, to ten seconds. Read and write timeouts keep
            // OkHttp's defaults.
            54 -> OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .build()
            55 -> Json {
                // Lets maps with non-primitive keys be encoded as arrays of key and value pairs.
                allowStructuredMapKeys = true
                // Fields in a response that no model declares are skipped instead of failing
                // decoding, so new server fields do not break parsing.
                ignoreUnknownKeys = true
                // Output stays compact, on a single line.
                prettyPrint = false
                // Null properties are omitted when encoding, and absent fields decode as null for
                // nullable properties that have no default.
                explicitNulls = false
            }
            56 -> SportsRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider57.get() as SportsApi,
            )
            57 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider53.get() as Retrofit).create(SportsApi::class.java),
            )
            58 -> ContactsSource(
                component.switchingProvider14.get() as ContentResolver,
                component.dispatcherFactoryProvider.get() as DispatcherFactory,
            )
            59 -> GossipRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider60.get() as GossipApi,
            )
            60 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider53.get() as Retrofit).create(GossipApi::class.java),
            )
            61 -> LifecycleRegister(component.switchingProvider12.get() as ComponentActivityRegister)
            62 -> TrendingRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider63.get() as TrendingSearchApi,
            )
            63 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider53.get() as Retrofit).create(TrendingSearchApi::class.java),
            )
            64 -> WallpaperRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider65.get() as WallpaperApi,
            )
            65 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider66.get() as Retrofit).create(WallpaperApi::class.java),
            )
            // This builder repeats the one at case 53 with a different default host, so a change
            // to the converter or the client must be made in both places.
            66 -> {
                val okHttpClient = component.switchingProvider54.get() as OkHttpClient
                val json = component.switchingProvider55.get() as Json
                Retrofit.Builder()
                    .baseUrl(System.getProperty(API_BASE_URL, "https://cdn.example"))
                    .client(okHttpClient)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .build()
            }
            67 -> WeatherRepository(
                component.switchingProvider49.get() as NetworkDataSource,
                component.switchingProvider68.get() as WeatherApi,
            )
            68 -> Preconditions.checkNotNullFromProvides(
                (component.switchingProvider53.get() as Retrofit).create(WeatherApi::class.java),
            )
            // Has no dependencies. Any id outside 0 to 69 falls to the else branch: id 70, for
            // example, throws AssertionError(70) rather than returning null.
            69 -> WidgetDrawerUiMapper()
            else -> throw AssertionError(id)
        }

    /**
     * API_BASE_URL is read by both Retrofit builders, at cases 53 and 66.
     */
    companion object {
        /** The system property that, when set, replaces both Retrofit hosts (e.g. with a server on this machine). */
        const val API_BASE_URL = "launcher.api.baseUrl"
    }
}
