/*
 * Builds and holds the application-wide provider bindings. The constructor stores the
 * TaskBootstrap and fills one final ProviderBinding field for each numeric id from 0 to 69, using
 * each id exactly once. Id 1 becomes cacheFactory through a ProviderSwitch wrapped in a
 * SingletonProvider, and every other id comes from MessageBuilder.createProvider, which is given
 * this component and the id. ServiceProvider reads these fields and casts each get result to the
 * type it needs, and ActivityStartupListener reaches the same fields through FeatureFlagRegistry.
 * A binding whose result has a different type than the reader's cast fails at that reader with a
 * ClassCastException.
 */
package app.inject;

import app.lib.ApiRequestFactory;

import app.tasks.TaskBootstrap;

import messages.MessageBuilder;

import di.singleton.SingletonProvider;
import di.singleton.ProviderBinding;

import di.app.ApplicationScope;

import di.scope.ComponentInjector;

import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements DesktopStateLoaded, ApplicationScope, ComponentInjector, GeneratedComponent {
    public final ProviderBinding desktopRepositoryProvider;
    public final ProviderBinding activityResultHelperLegacyProvider;
    public final ProviderBinding switchingProvider3;
    public final ProviderBinding analyticsTrackerProvider;
    public final ProviderBinding imageLoadingDelegateProvider;
    /**
     * ServiceProvider reads the context from this bootstrap when it builds a WallpaperViewModel,
     * so it is assigned first, before any binding exists.
     */
    public final TaskBootstrap bootstrap;
    public final ProviderBinding intentLauncherProvider;
    public final ProviderBinding cacheFactory;
    /**
     * Id 2. ServiceProvider casts its result to PrefsRepository for eleven of the view models it
     * builds.
     */
    public final ProviderBinding dataClient;
    public final ProviderBinding newsRepositoryProvider;
    /**
     * Id 69, the last one created. ServiceProvider casts its result to WidgetDrawerUiMapper when
     * it builds a WidgetDrawerViewModel.
     */
    public final ProviderBinding viewModelFactoryProvider;
    /**
     * Id 16. Both ActivityStartupListener and ServiceProvider use its result as a ScreenEventBus.
     */
    public final ProviderBinding eventBus;
    public final ProviderBinding lifecycleRegisterProvider;
    public final ProviderBinding fileStore;
    /**
     * Id 13, a second PermissionRequest binding. It is read only when SearchContactsViewModel is
     * built, while permissionRequestProvider (id 7) serves the activity and
     * app.onboarding.ui.OnboardingViewModel.
     */
    public final ProviderBinding contactsPermissionRequestProvider;
    public final ProviderBinding permissionRequestProvider;
    public final ProviderBinding permissionCheckerProvider;
    public final ProviderBinding referrerDependenciesProvider;
    /**
     * Id 10. It is read by ActivityStartupListener and by ServiceProvider for
     * app.onboarding.ui.OnboardingViewModel and WallpaperViewModel.
     */
    public final ProviderBinding mediaAccessManagerProvider;
    public final ProviderBinding resourcesProvider;
    public final ProviderBinding launcherDisplayInfoProvider;
    public final ProviderBinding sportsRepositoryProvider;
    public final ProviderBinding lifecycleAppWidgetHostProvider;
    public final ProviderBinding appWidgetHelperProvider;
    public final ProviderBinding dispatcherFactoryProvider;
    public final ProviderBinding trendingRepositoryProvider;
    public final ProviderBinding wallpaperRepositoryProvider;
    public final ProviderBinding appsRepositoryProvider;
    public final ProviderBinding widgetRepositoryProvider;
    public final ProviderBinding weatherRepositoryProvider;
    /**
     * Refers back to this component. As a field initializer it is set before the constructor body
     * runs, so it is already non-null while the bindings are created.
     */
    public final AppComponent self = this;
    public final ProviderBinding referralManagerProvider;
    public final ProviderBinding contactsSourceProvider;
    public final ProviderBinding defaultLauncherPromptManagerProvider;
    public final ProviderBinding gridResizeDelegateProvider;
    public final ProviderBinding desktopDragAndDropProvider;
    public final ProviderBinding gossipRepositoryProvider;
    public final ProviderBinding componentActivityRegisterProvider;
    public final ProviderBinding activityResultHelperProvider;
    /**
     * Each switchingProviderN field holds the binding created with id N; for example,
     * switchingProvider25 is createProvider(this, 25).
     */
    public final ProviderBinding switchingProvider25;
    public final ProviderBinding switchingProvider49;
    public final ProviderBinding switchingProvider54;
    public final ProviderBinding switchingProvider27;
    public final ProviderBinding switchingProvider55;
    public final ProviderBinding switchingProvider29;
    public final ProviderBinding switchingProvider53;
    public final ProviderBinding switchingProvider30;
    public final ProviderBinding switchingProvider52;
    public final ProviderBinding appsFlyerModuleProvider;
    public final ProviderBinding switchingProvider5;
    public final ProviderBinding switchingProvider57;
    public final ProviderBinding switchingProvider31;
    public final ProviderBinding switchingProvider4;
    public final ProviderBinding switchingProvider33;
    public final ProviderBinding switchingProvider60;
    public final ProviderBinding switchingProvider35;
    public final ProviderBinding switchingProvider12;
    public final ProviderBinding switchingProvider63;
    public final ProviderBinding switchingProvider37;
    public final ProviderBinding switchingProvider66;
    public final ProviderBinding switchingProvider14;
    public final ProviderBinding switchingProvider65;
    public final ProviderBinding switchingProvider40;
    public final ProviderBinding switchingProvider41;
    public final ProviderBinding switchingProvider42;
    public final ProviderBinding switchingProvider68;
    public final ProviderBinding switchingProvider18;
    public final ProviderBinding switchingProvider44;
    public final ProviderBinding switchingProvider46;
    public final ProviderBinding switchingProvider51;
    public final ProviderBinding switchingProvider24;
    public final ProviderBinding switchingProvider50;

    /**
     * Ids are not created in numeric order: 12, 11, 13 and 14 come before 10, and 18 and 19 come
     * before 17. Each createProvider call receives this while the fields assigned later are still
     * null, so keep each binding in its place when editing this sequence.
     */
    public AppComponent(ApiRequestFactory apiRequestFactory, TaskBootstrap taskBootstrap) {
        this.bootstrap = taskBootstrap;
        this.switchingProvider3 = MessageBuilder.createProvider(this, 3);
        this.dataClient = MessageBuilder.createProvider(this, 2);
        // Lazily created binding, cached after the first call.
        ProviderSwitch providerSwitch = new ProviderSwitch(this, 1);
        // The instance starts as the UNINITIALIZED marker and the id 1 ProviderSwitch becomes its
        // factory; both are set before the binding is stored in cacheFactory.
        SingletonProvider lazySingletonProvider = new SingletonProvider();
        lazySingletonProvider.instance = SingletonProvider.UNINITIALIZED;
        lazySingletonProvider.factory = providerSwitch;
        // cacheFactory is the only field here that is built this way rather than through
        // MessageBuilder.createProvider.
        this.cacheFactory = lazySingletonProvider;
        this.appsFlyerModuleProvider = MessageBuilder.createProvider(this, 0);
        this.switchingProvider5 = MessageBuilder.createProvider(this, 5);
        this.switchingProvider4 = MessageBuilder.createProvider(this, 4);
        this.componentActivityRegisterProvider = MessageBuilder.createProvider(this, 6);
        this.permissionRequestProvider = MessageBuilder.createProvider(this, 7);
        this.activityResultHelperProvider = MessageBuilder.createProvider(this, 8);
        this.activityResultHelperLegacyProvider = MessageBuilder.createProvider(this, 9);
        this.switchingProvider12 = MessageBuilder.createProvider(this, 12);
        this.permissionCheckerProvider = MessageBuilder.createProvider(this, 11);
        this.contactsPermissionRequestProvider = MessageBuilder.createProvider(this, 13);
        this.switchingProvider14 = MessageBuilder.createProvider(this, 14);
        this.mediaAccessManagerProvider = MessageBuilder.createProvider(this, 10);
        this.lifecycleAppWidgetHostProvider = MessageBuilder.createProvider(this, 15);
        this.eventBus = MessageBuilder.createProvider(this, 16);
        this.switchingProvider18 = MessageBuilder.createProvider(this, 18);
        this.dispatcherFactoryProvider = MessageBuilder.createProvider(this, 19);
        this.referrerDependenciesProvider = MessageBuilder.createProvider(this, 17);
        this.intentLauncherProvider = MessageBuilder.createProvider(this, 20);
        this.resourcesProvider = MessageBuilder.createProvider(this, 21);
        this.analyticsTrackerProvider = MessageBuilder.createProvider(this, 22);
        this.switchingProvider24 = MessageBuilder.createProvider(this, 24);
        this.switchingProvider25 = MessageBuilder.createProvider(this, 25);
        this.appsRepositoryProvider = MessageBuilder.createProvider(this, 23);
        this.switchingProvider27 = MessageBuilder.createProvider(this, 27);
        this.switchingProvider29 = MessageBuilder.createProvider(this, 29);
        this.switchingProvider30 = MessageBuilder.createProvider(this, 30);
        this.widgetRepositoryProvider = MessageBuilder.createProvider(this, 28);
        this.switchingProvider31 = MessageBuilder.createProvider(this, 31);
        this.desktopRepositoryProvider = MessageBuilder.createProvider(this, 26);
        this.switchingProvider33 = MessageBuilder.createProvider(this, 33);
        // Id 32. ServiceProvider reads it as LauncherDisplayInfo for HomeViewModel and
        // DesktopViewModel only.
        this.launcherDisplayInfoProvider = MessageBuilder.createProvider(this, 32);
        this.switchingProvider35 = MessageBuilder.createProvider(this, 35);
        this.desktopDragAndDropProvider = MessageBuilder.createProvider(this, 34);
        this.switchingProvider37 = MessageBuilder.createProvider(this, 37);
        this.imageLoadingDelegateProvider = MessageBuilder.createProvider(this, 36);
        // Yields a File. DesktopViewModel and WallpaperViewModel are its only users in
        // ServiceProvider.
        this.fileStore = MessageBuilder.createProvider(this, 38);
        this.switchingProvider40 = MessageBuilder.createProvider(this, 40);
        this.switchingProvider41 = MessageBuilder.createProvider(this, 41);
        this.switchingProvider42 = MessageBuilder.createProvider(this, 42);
        this.appWidgetHelperProvider = MessageBuilder.createProvider(this, 39);
        this.switchingProvider44 = MessageBuilder.createProvider(this, 44);
        this.defaultLauncherPromptManagerProvider = MessageBuilder.createProvider(this, 43);
        this.switchingProvider46 = MessageBuilder.createProvider(this, 46);
        this.gridResizeDelegateProvider = MessageBuilder.createProvider(this, 45);
        // Id 47. It is read as ReferralManager by the news, MeltaVex, search, search event and
        // weather cases in ServiceProvider.
        this.referralManagerProvider = MessageBuilder.createProvider(this, 47);
        this.switchingProvider51 = MessageBuilder.createProvider(this, 51);
        this.switchingProvider50 = MessageBuilder.createProvider(this, 50);
        this.switchingProvider49 = MessageBuilder.createProvider(this, 49);
        this.switchingProvider54 = MessageBuilder.createProvider(this, 54);
        this.switchingProvider55 = MessageBuilder.createProvider(this, 55);
        this.switchingProvider53 = MessageBuilder.createProvider(this, 53);
        this.switchingProvider52 = MessageBuilder.createProvider(this, 52);
        this.newsRepositoryProvider = MessageBuilder.createProvider(this, 48);
        this.switchingProvider57 = MessageBuilder.createProvider(this, 57);
        this.sportsRepositoryProvider = MessageBuilder.createProvider(this, 56);
        this.contactsSourceProvider = MessageBuilder.createProvider(this, 58);
        this.switchingProvider60 = MessageBuilder.createProvider(this, 60);
        this.gossipRepositoryProvider = MessageBuilder.createProvider(this, 59);
        this.lifecycleRegisterProvider = MessageBuilder.createProvider(this, 61);
        this.switchingProvider63 = MessageBuilder.createProvider(this, 63);
        this.trendingRepositoryProvider = MessageBuilder.createProvider(this, 62);
        this.switchingProvider66 = MessageBuilder.createProvider(this, 66);
        this.switchingProvider65 = MessageBuilder.createProvider(this, 65);
        this.wallpaperRepositoryProvider = MessageBuilder.createProvider(this, 64);
        this.switchingProvider68 = MessageBuilder.createProvider(this, 68);
        this.weatherRepositoryProvider = MessageBuilder.createProvider(this, 67);
        this.viewModelFactoryProvider = MessageBuilder.createProvider(this, 69);
    }
}
