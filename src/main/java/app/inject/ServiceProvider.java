/*
 * Builds one object per call to get, choosing the class by the switch id fixed at construction.
 * Ids 0 to 23 each map to one constructor, and any other id throws an AssertionError. Each case
 * pulls its dependencies from the AppComponent's provider bindings and casts every get result to
 * the parameter type, and most cases also pass the SavedStateHandle held by the ScopedProviders. A
 * new object is returned on every call; whether the dependencies inside it are shared depends on
 * the AppComponent bindings.
 */
package app.inject;

import app.gallery.ui.WidgetDrawerViewModel;

import animation.PrefsRepository;

import app.contacts.search.SearchContactsViewModel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.io.File;

import app.desktop.home.HomeViewModel;

import app.flow2.DesktopViewModel;

import app.desktop.DesktopRepository;

import app.widget.state.WidgetRepository;

import app.analytics.AnalyticsTracker;

import app.analytics.ImageLoadingDelegate;

import app.navigation.routes.ScreenEventBus;

import app.intent.IntentLauncher;

import app.resources.ResourceProvider;

import app.installedapps.AppsRepository;

import app.launcher2.LauncherDisplayInfo;

import app.dragdrop.DesktopDragAndDropViewModel;

import dispatchers.DispatcherFactory;

import permission.PermissionChecker;

import permission.PermissionRequest;

import app.media.MediaAccessManager;

import app.widget3.AppWidgetHelper;

import app.launcher3.DefaultLauncherPromptManager;

import app.ui.model.GridResizeDelegate;

import app.lifecycle.LifecycleRegister;

import search.web.ReferralManager;

import app.news.NewsRepository;

import sports.SportsRepository;

import app.news3.NewsViewModel;

import appsflyer.AppsFlyerModule;

import app.trending.TrendingRepository;

import weather.WeatherRepository;

import app.wallpapers.network.WallpaperRepository;

import app.wallpaper3.WallpaperViewModel;

import dagger.internal.Preconditions;

import app.gallery.mapper.WidgetDrawerUiMapper;

import app.contacts.ContactsSource;

import app.gossip.GossipRepository;

import meltavex.MeltaVexViewModel;

import app.compose.SourceSelectorViewModel;

import app.search.SearchEventSink;

import search.SearchViewModel;

import app.weather.viewmodel.WeatherViewModel;

import app.home.style.HomeStyleViewModel;

import app.onboarding.welcome.OnboardingWelcomeViewModel;

import app.onboarding.style.OnboardingStyleState;



import app.onboarding3.OnboardingViewModel;


import app.search2.SearchAppsViewModel;

import app.navigation.LauncherViewModel;

import app.settings2.SettingsViewModel;


import debugdrawer.DebugDrawerViewModel;

import searchsettings.SearchSettingsViewModel;

import di.singleton.ProviderBinding;

public final class ServiceProvider implements ProviderBinding {
    /**
     * Source of every dependency except the SavedStateHandle; no binding is read until get runs.
     */
    public final AppComponent component;
    /**
     * Supplies the SavedStateHandle through its lifecycle field.
     */
    public final ScopedProviders scope;
    /**
     * Not checked here, so an id outside 0 to 23 is only caught when get is called. For example,
     * id 6 returns a new DesktopViewModel on each call.
     */
    public final int switchId;

    public ServiceProvider(AppComponent appComponent, ScopedProviders scopedProviders, int i) {
        this.component = appComponent;
        this.scope = scopedProviders;
        this.switchId = i;
    }

    // Builds the view model that belongs to this provider's switch id.
    @Override
    public final Object get() {
        ScopedProviders scopedProviders = this.scope;
        AppComponent appComponent = this.component;
        switch (this.switchId) {
            // The imported app.settings2 class is built here. The classes with the same simple
            // name at ids 8 and 20 must be fully qualified, because the import already takes the
            // simple name.
            case 0:
                // Java evaluates arguments left to right, so the bindings are asked in the order
                // event bus, intent launcher, resources, analytics.
                return new SettingsViewModel((ScreenEventBus) appComponent.eventBus.get(), (IntentLauncher) appComponent.intentLauncherProvider.get(), (ResourceProvider) appComponent.resourcesProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), scopedProviders.lifecycle);
            // HomeViewModel takes ten arguments, fetched into locals in the same order as its
            // constructor parameters.
            case 1:
                IntentLauncher intentLauncher = (IntentLauncher) appComponent.intentLauncherProvider.get();
                AppsRepository appsRepository = (AppsRepository) appComponent.appsRepositoryProvider.get();
                DesktopRepository desktopRepository = (DesktopRepository) appComponent.desktopRepositoryProvider.get();
                LauncherDisplayInfo launcherDisplayInfo = (LauncherDisplayInfo) appComponent.launcherDisplayInfoProvider.get();
                ScreenEventBus screenEventBus = (ScreenEventBus) appComponent.eventBus.get();
                SavedStateHandle savedStateHandle = scopedProviders.lifecycle;
                DesktopDragAndDropViewModel desktopDragAndDropViewModel = (DesktopDragAndDropViewModel) appComponent.desktopDragAndDropProvider.get();
                // dataClient supplies the PrefsRepository here; a binding of another type would
                // fail this cast with a ClassCastException.
                PrefsRepository prefsRepository = (PrefsRepository) appComponent.dataClient.get();
                DispatcherFactory dispatcherFactory = (DispatcherFactory) appComponent.dispatcherFactoryProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                // These two locals only alias the values above, so the same references reach the
                // constructor.
                PrefsRepository prefsRepository2 = prefsRepository;
                SavedStateHandle savedStateHandle2 = savedStateHandle;
                return new HomeViewModel(intentLauncher, appsRepository, desktopRepository, launcherDisplayInfo, screenEventBus, savedStateHandle2, desktopDragAndDropViewModel, prefsRepository2, dispatcherFactory, analyticsTracker);
            // WidgetRepository is read only here and at id 23.
            case 2:
                PrefsRepository prefsRepository3 = (PrefsRepository) appComponent.dataClient.get();
                AppsRepository appsRepository2 = (AppsRepository) appComponent.appsRepositoryProvider.get();
                WidgetRepository widgetRepository = (WidgetRepository) appComponent.widgetRepositoryProvider.get();
                ImageLoadingDelegate imageLoadingDelegate = (ImageLoadingDelegate) appComponent.imageLoadingDelegateProvider.get();
                SavedStateHandle savedStateHandle3 = scopedProviders.lifecycle;
                return new LauncherViewModel(prefsRepository3, appsRepository2, widgetRepository, imageLoadingDelegate, savedStateHandle3);
            case 3:
                PrefsRepository prefsRepository4 = (PrefsRepository) appComponent.dataClient.get();
                SavedStateHandle savedStateHandle4 = scopedProviders.lifecycle;
                return new DebugDrawerViewModel(prefsRepository4, savedStateHandle4);
            case 4:
                ScreenEventBus screenEventBus2 = (ScreenEventBus) appComponent.eventBus.get();
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle5 = scopedProviders.lifecycle;
                return new SourceSelectorViewModel(screenEventBus2, analyticsTracker2, savedStateHandle5);
            case 5:
                ScreenEventBus screenEventBus3 = (ScreenEventBus) appComponent.eventBus.get();
                PrefsRepository prefsRepository5 = (PrefsRepository) appComponent.dataClient.get();
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle6 = scopedProviders.lifecycle;
                return new HomeStyleViewModel(screenEventBus3, prefsRepository5, analyticsTracker3, savedStateHandle6);
            case 6:
                // DesktopViewModel takes thirteen arguments, more than any other case. It is also
                // the only case that reads AppWidgetHelper, DefaultLauncherPromptManager and
                // GridResizeDelegate.
                SavedStateHandle savedStateHandle7 = scopedProviders.lifecycle;
                File file = (File) appComponent.fileStore.get();
                IntentLauncher intentLauncher2 = (IntentLauncher) appComponent.intentLauncherProvider.get();
                DesktopRepository desktopRepository2 = (DesktopRepository) appComponent.desktopRepositoryProvider.get();
                ScreenEventBus screenEventBus4 = (ScreenEventBus) appComponent.eventBus.get();
                AppWidgetHelper appWidgetHelper = (AppWidgetHelper) appComponent.appWidgetHelperProvider.get();
                DispatcherFactory dispatcherFactory5 = (DispatcherFactory) appComponent.dispatcherFactoryProvider.get();
                LauncherDisplayInfo launcherDisplayInfo2 = (LauncherDisplayInfo) appComponent.launcherDisplayInfoProvider.get();
                DefaultLauncherPromptManager defaultLauncherPromptManager = (DefaultLauncherPromptManager) appComponent.defaultLauncherPromptManagerProvider.get();
                PrefsRepository prefsRepository12 = (PrefsRepository) appComponent.dataClient.get();
                DesktopDragAndDropViewModel desktopDragAndDropViewModel3 = (DesktopDragAndDropViewModel) appComponent.desktopDragAndDropProvider.get();
                AnalyticsTracker analyticsTracker16 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                GridResizeDelegate gridResizeDelegate = (GridResizeDelegate) appComponent.gridResizeDelegateProvider.get();
                return new DesktopViewModel(savedStateHandle7, file, intentLauncher2, desktopRepository2, screenEventBus4, appWidgetHelper, dispatcherFactory5, launcherDisplayInfo2, defaultLauncherPromptManager, prefsRepository12, desktopDragAndDropViewModel3, analyticsTracker16, gridResizeDelegate);
            case 7:
                ReferralManager referralManager = (ReferralManager) appComponent.referralManagerProvider.get();
                NewsRepository newsRepository = (NewsRepository) appComponent.newsRepositoryProvider.get();
                SportsRepository sportsRepository = (SportsRepository) appComponent.sportsRepositoryProvider.get();
                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle8 = scopedProviders.lifecycle;
                return new NewsViewModel(referralManager, newsRepository, sportsRepository, analyticsTracker4, savedStateHandle8);
            case 8:
                PrefsRepository prefsRepository6 = (PrefsRepository) appComponent.dataClient.get();
                DesktopRepository desktopRepository3 = (DesktopRepository) appComponent.desktopRepositoryProvider.get();
                AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle9 = scopedProviders.lifecycle;
                return new app.settings.SettingsViewModel(prefsRepository6, desktopRepository3, analyticsTracker5, savedStateHandle9);
            // Fully qualified because the simple name OnboardingViewModel is bound to the
            // app.onboarding3 import used at id 10.
            case 9:
                AppsRepository appsRepository3 = (AppsRepository) appComponent.appsRepositoryProvider.get();
                AnalyticsTracker analyticsTracker6 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle10 = scopedProviders.lifecycle;
                return new app.onboarding.OnboardingViewModel(appsRepository3, analyticsTracker6, savedStateHandle10);
            case 10:
                AnalyticsTracker analyticsTracker7 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle11 = scopedProviders.lifecycle;
                return new OnboardingViewModel(analyticsTracker7, savedStateHandle11);
            case 11:
                PrefsRepository prefsRepository7 = (PrefsRepository) appComponent.dataClient.get();
                PermissionChecker permissionChecker = (PermissionChecker) appComponent.permissionCheckerProvider.get();
                // Uses the general permissionRequestProvider (id 7), whereas id 15 reads the
                // contacts-specific one.
                PermissionRequest permissionRequest = (PermissionRequest) appComponent.permissionRequestProvider.get();
                MediaAccessManager mediaAccessManager = (MediaAccessManager) appComponent.mediaAccessManagerProvider.get();
                AnalyticsTracker analyticsTracker8 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle12 = scopedProviders.lifecycle;
                return new app.onboarding.ui.OnboardingViewModel(prefsRepository7, permissionChecker, permissionRequest, mediaAccessManager, analyticsTracker8, savedStateHandle12);
            case 12:
                // The handle is read before the tracker, but the constructor takes the tracker
                // first.
                SavedStateHandle savedStateHandle13 = scopedProviders.lifecycle;
                AnalyticsTracker analyticsTracker9 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                return new OnboardingStyleState(analyticsTracker9, savedStateHandle13);
            case 13:
                ScreenEventBus screenEventBus5 = (ScreenEventBus) appComponent.eventBus.get();
                AnalyticsTracker analyticsTracker10 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                // The only case that passes no SavedStateHandle.
                return new OnboardingWelcomeViewModel(screenEventBus5, analyticsTracker10);
            case 14:
                AppsRepository appsRepository4 = (AppsRepository) appComponent.appsRepositoryProvider.get();
                DesktopRepository desktopRepository4 = (DesktopRepository) appComponent.desktopRepositoryProvider.get();
                IntentLauncher intentLauncher3 = (IntentLauncher) appComponent.intentLauncherProvider.get();
                PrefsRepository prefsRepository8 = (PrefsRepository) appComponent.dataClient.get();
                DispatcherFactory dispatcherFactory2 = (DispatcherFactory) appComponent.dispatcherFactoryProvider.get();
                SavedStateHandle savedStateHandle14 = scopedProviders.lifecycle;
                return new SearchAppsViewModel(appsRepository4, desktopRepository4, intentLauncher3, prefsRepository8, dispatcherFactory2, savedStateHandle14);
            case 15:
                ContactsSource contactsSource = (ContactsSource) appComponent.contactsSourceProvider.get();
                IntentLauncher intentLauncher4 = (IntentLauncher) appComponent.intentLauncherProvider.get();
                PrefsRepository prefsRepository9 = (PrefsRepository) appComponent.dataClient.get();
                PermissionChecker permissionChecker2 = (PermissionChecker) appComponent.permissionCheckerProvider.get();
                // This PermissionRequest comes from contactsPermissionRequestProvider, a separate
                // binding from the one used at id 11.
                PermissionRequest permissionRequest2 = (PermissionRequest) appComponent.contactsPermissionRequestProvider.get();
                SavedStateHandle savedStateHandle15 = scopedProviders.lifecycle;
                return new SearchContactsViewModel(contactsSource, intentLauncher4, prefsRepository9, permissionChecker2, permissionRequest2, savedStateHandle15);
            case 16:
                GossipRepository gossipRepository = (GossipRepository) appComponent.gossipRepositoryProvider.get();
                ReferralManager referralManager2 = (ReferralManager) appComponent.referralManagerProvider.get();
                PermissionChecker permissionChecker3 = (PermissionChecker) appComponent.permissionCheckerProvider.get();
                // The gossip repository and the LifecycleRegister are read only by this case.
                LifecycleRegister lifecycleRegister = (LifecycleRegister) appComponent.lifecycleRegisterProvider.get();
                SavedStateHandle savedStateHandle16 = scopedProviders.lifecycle;
                return new MeltaVexViewModel(gossipRepository, referralManager2, permissionChecker3, lifecycleRegister, savedStateHandle16);
            case 17:
                IntentLauncher intentLauncher5 = (IntentLauncher) appComponent.intentLauncherProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) appComponent.resourcesProvider.get();
                SavedStateHandle savedStateHandle17 = scopedProviders.lifecycle;
                // This case and id 0 are the only ones that read resourcesProvider.
                return new SearchSettingsViewModel(intentLauncher5, resourceProvider, savedStateHandle17);
            case 18:
                // Ids 18 and 19 both use this module binding and the referral manager; only 18
                // adds the trending repository, and only 19 adds the event bus.
                AppsFlyerModule appsFlyerModule = (AppsFlyerModule) appComponent.appsFlyerModuleProvider.get();
                ReferralManager referralManager3 = (ReferralManager) appComponent.referralManagerProvider.get();
                TrendingRepository trendingRepository = (TrendingRepository) appComponent.trendingRepositoryProvider.get();
                AnalyticsTracker analyticsTracker11 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle18 = scopedProviders.lifecycle;
                return new SearchViewModel(appsFlyerModule, referralManager3, trendingRepository, analyticsTracker11, savedStateHandle18);
            case 19:
                AppsFlyerModule appsFlyerModule2 = (AppsFlyerModule) appComponent.appsFlyerModuleProvider.get();
                ScreenEventBus screenEventBus6 = (ScreenEventBus) appComponent.eventBus.get();
                ReferralManager referralManager4 = (ReferralManager) appComponent.referralManagerProvider.get();
                AnalyticsTracker analyticsTracker12 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle19 = scopedProviders.lifecycle;
                return new SearchEventSink(appsFlyerModule2, screenEventBus6, referralManager4, analyticsTracker12, savedStateHandle19);
            case 20:
                // Fully qualified for the same reason as id 8: the simple name SettingsViewModel
                // belongs to the app.settings2 import.
                return new app.viewmodel3.SettingsViewModel((ScreenEventBus) appComponent.eventBus.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), scopedProviders.lifecycle);
            case 21:
                DispatcherFactory dispatcherFactory3 = (DispatcherFactory) appComponent.dispatcherFactoryProvider.get();
                MediaAccessManager mediaAccessManager2 = (MediaAccessManager) appComponent.mediaAccessManagerProvider.get();
                IntentLauncher intentLauncher6 = (IntentLauncher) appComponent.intentLauncherProvider.get();
                ScreenEventBus screenEventBus7 = (ScreenEventBus) appComponent.eventBus.get();
                PrefsRepository prefsRepository10 = (PrefsRepository) appComponent.dataClient.get();
                WallpaperRepository wallpaperRepository = (WallpaperRepository) appComponent.wallpaperRepositoryProvider.get();
                // The context is taken straight from the TaskBootstrap rather than through a
                // binding, so it is the one argument checked for null.
                Context context = appComponent.bootstrap.context;
                // Dagger's Preconditions throws a NullPointerException if the bootstrap context is
                // null, before the WallpaperViewModel is built.
                Preconditions.checkNotNullFromProvides(context);
                File file2 = (File) appComponent.fileStore.get();
                AnalyticsTracker analyticsTracker13 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle20 = scopedProviders.lifecycle;
                return new WallpaperViewModel(dispatcherFactory3, mediaAccessManager2, intentLauncher6, screenEventBus7, prefsRepository10, wallpaperRepository, context, file2, analyticsTracker13, savedStateHandle20);
            case 22:
                ReferralManager referralManager5 = (ReferralManager) appComponent.referralManagerProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) appComponent.weatherRepositoryProvider.get();
                AnalyticsTracker analyticsTracker14 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                SavedStateHandle savedStateHandle21 = scopedProviders.lifecycle;
                return new WeatherViewModel(referralManager5, weatherRepository, analyticsTracker14, savedStateHandle21);
            case 23:
                SavedStateHandle savedStateHandle22 = scopedProviders.lifecycle;
                DesktopRepository desktopRepository5 = (DesktopRepository) appComponent.desktopRepositoryProvider.get();
                WidgetRepository widgetRepository2 = (WidgetRepository) appComponent.widgetRepositoryProvider.get();
                // The local is named viewModelFactory but holds the WidgetDrawerUiMapper from
                // viewModelFactoryProvider, which is id 69 in AppComponent.
                WidgetDrawerUiMapper viewModelFactory = (WidgetDrawerUiMapper) appComponent.viewModelFactoryProvider.get();
                DesktopDragAndDropViewModel desktopDragAndDropViewModel2 = (DesktopDragAndDropViewModel) appComponent.desktopDragAndDropProvider.get();
                DispatcherFactory dispatcherFactory4 = (DispatcherFactory) appComponent.dispatcherFactoryProvider.get();
                PrefsRepository prefsRepository11 = (PrefsRepository) appComponent.dataClient.get();
                AnalyticsTracker analyticsTracker15 = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                return new WidgetDrawerViewModel(savedStateHandle22, desktopRepository5, widgetRepository2, viewModelFactory, desktopDragAndDropViewModel2, dispatcherFactory4, prefsRepository11, analyticsTracker15);
            default:
                // Reached only for ids outside 0 to 23. The unmatched id becomes the detail
                // message; for example, id 24 produces the message 24.
                throw new AssertionError(this.switchId);
        }
    }
}
