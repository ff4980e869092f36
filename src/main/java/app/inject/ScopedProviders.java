/*
 * Gives each view model id its own ServiceProvider bound to one SavedStateHandle. The constructor
 * creates 24 providers, each tied to the AppComponent, to this object and to an id from 0 to 23.
 * ServiceProvider.get reads the handle back from the lifecycle field and passes it to every object
 * it builds except OnboardingWelcomeViewModel.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import di.viewmodel.ScopeInitializer;

import dagger.hilt.internal.GeneratedComponent;

public final class ScopedProviders implements ScopeInitializer, GeneratedComponent, app.viewmodel3.ViewModelFactoriesEntryPoint {
    public final SavedStateHandle lifecycle;
    public final ServiceProvider settingsViewModelProvider;
    public final ServiceProvider homeViewModelProvider;
    public final ServiceProvider launcherViewModelProvider;
    public final ServiceProvider debugDrawerViewModelProvider;
    public final ServiceProvider sourceSelectorViewModelProvider;
    public final ServiceProvider homeStyleViewModelProvider;
    public final ServiceProvider desktopViewModelProvider;
    public final ServiceProvider newsViewModelProvider;
    public final ServiceProvider desktopLayoutViewModelProvider;
    public final ServiceProvider onboardingAppsViewModelProvider;
    public final ServiceProvider onboardingViewModelProvider;
    public final ServiceProvider onboardingPermissionsViewModelProvider;
    public final ServiceProvider onboardingStyleStateProvider;
    public final ServiceProvider onboardingWelcomeViewModelProvider;
    public final ServiceProvider searchAppsViewModelProvider;
    public final ServiceProvider searchContactsViewModelProvider;
    public final ServiceProvider meltaVexViewModelProvider;
    public final ServiceProvider searchSettingsViewModelProvider;
    public final ServiceProvider searchViewModelProvider;
    public final ServiceProvider searchEventSinkProvider;
    public final ServiceProvider trackedScreenViewModelProvider;
    public final ServiceProvider scaleContinuationProvider;
    public final ServiceProvider weatherViewModelProvider;
    public final ServiceProvider imageContinuationProvider;

    public ScopedProviders(AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle savedStateHandle) {
        // Assigned before any provider is created, so the handle is already set by the time any of
        // them can be asked to build.
        this.lifecycle = savedStateHandle;
        // Unlike in AppComponent, ids here follow field order. Each field name must match what the
        // case with that id builds; for example, id 21 builds WallpaperViewModel and id 23 builds
        // ImageContinuation.
        this.settingsViewModelProvider = new ServiceProvider(appComponent, this, 0);
        this.homeViewModelProvider = new ServiceProvider(appComponent, this, 1);
        this.launcherViewModelProvider = new ServiceProvider(appComponent, this, 2);
        this.debugDrawerViewModelProvider = new ServiceProvider(appComponent, this, 3);
        this.sourceSelectorViewModelProvider = new ServiceProvider(appComponent, this, 4);
        this.homeStyleViewModelProvider = new ServiceProvider(appComponent, this, 5);
        this.desktopViewModelProvider = new ServiceProvider(appComponent, this, 6);
        this.newsViewModelProvider = new ServiceProvider(appComponent, this, 7);
        // Id 8 builds app.settings.SettingsViewModel from the preferences, the desktop repository,
        // the tracker and the handle.
        this.desktopLayoutViewModelProvider = new ServiceProvider(appComponent, this, 8);
        // Ids 9, 10 and 11 build the OnboardingViewModel classes from app.onboarding,
        // app.onboarding3 and app.onboarding.ui, in that order.
        this.onboardingAppsViewModelProvider = new ServiceProvider(appComponent, this, 9);
        this.onboardingViewModelProvider = new ServiceProvider(appComponent, this, 10);
        this.onboardingPermissionsViewModelProvider = new ServiceProvider(appComponent, this, 11);
        this.onboardingStyleStateProvider = new ServiceProvider(appComponent, this, 12);
        this.onboardingWelcomeViewModelProvider = new ServiceProvider(appComponent, this, 13);
        this.searchAppsViewModelProvider = new ServiceProvider(appComponent, this, 14);
        this.searchContactsViewModelProvider = new ServiceProvider(appComponent, this, 15);
        this.meltaVexViewModelProvider = new ServiceProvider(appComponent, this, 16);
        this.searchSettingsViewModelProvider = new ServiceProvider(appComponent, this, 17);
        this.searchViewModelProvider = new ServiceProvider(appComponent, this, 18);
        this.searchEventSinkProvider = new ServiceProvider(appComponent, this, 19);
        // Id 20 builds app.viewmodel3.SettingsViewModel from the event bus, the analytics tracker
        // and the handle.
        this.trackedScreenViewModelProvider = new ServiceProvider(appComponent, this, 20);
        this.scaleContinuationProvider = new ServiceProvider(appComponent, this, 21);
        // Id 22 builds WeatherViewModel, the only case that reads the weather repository.
        this.weatherViewModelProvider = new ServiceProvider(appComponent, this, 22);
        // Id 23 builds WidgetDrawerViewModel, the last case ServiceProvider handles; id 24 or any
        // higher id reaches the AssertionError there.
        this.imageContinuationProvider = new ServiceProvider(appComponent, this, 23);
    }
}
