/*
 * Pairs the AppComponent with a ScopedComponent and acts as the generated component that
 * ActivityStartupListener casts to reach AppComponent. Each call to createFlagMap builds a fresh
 * ProviderMap over a 24-entry map whose keys are fully qualified class names and whose values are
 * all TRUE.
 */
package app.inject;

import collections.MapBuilder;

import app.util4.AppUtils;

import collections.ReadOnlyMap;

import di.singleton.ProviderMap;

import di.viewmodel.ScopeListener;
import di.viewmodel.ViewModelHost;

import dagger.hilt.internal.GeneratedComponent;

public final class FeatureFlagRegistry implements GridItemModel, ViewModelHost, ScopeListener, GeneratedComponent {
    public final AppComponent component;
    public final ScopedComponent componentScope;

    public FeatureFlagRegistry(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.component = appComponent;
        this.componentScope = scopedComponent;
    }

    // Keys name the view model classes that ServiceProvider creates.
    public final ProviderMap createFlagMap() {
        // The expected size is the constant 24, so this check always passes; 24 is also the number
        // of puts below.
        AppUtils.checkNotNegative(24, "expectedSize");
        MapBuilder builder = new MapBuilder(24);
        // Every value is this one shared TRUE, so the map only records which keys are present.
        Boolean bool = Boolean.TRUE;
        // Key order follows ServiceProvider ids 0 to 23; for example, the ninth key,
        // app.settings.SettingsViewModel, is the class built for id 8.
        builder.put("app.settings2.SettingsViewModel", bool);
        builder.put("app.desktop.home.HomeViewModel", bool);
        builder.put("app.navigation.LauncherViewModel", bool);
        builder.put("debugdrawer.DebugDrawerViewModel", bool);
        builder.put("app.compose.SourceSelectorViewModel", bool);
        builder.put("app.home.style.HomeStyleViewModel", bool);
        builder.put("app.flow2.DesktopViewModel", bool);
        builder.put("app.news3.NewsViewModel", bool);
        builder.put("app.settings.SettingsViewModel", bool);
        builder.put("app.onboarding.OnboardingViewModel", bool);
        builder.put("app.onboarding3.OnboardingViewModel", bool);
        builder.put("app.onboarding.ui.OnboardingViewModel", bool);
        builder.put("app.onboarding.style.OnboardingStyleState", bool);
        builder.put("app.onboarding.welcome.OnboardingWelcomeViewModel", bool);
        builder.put("app.search2.SearchAppsViewModel", bool);
        builder.put("app.contacts.search.SearchContactsViewModel", bool);
        builder.put("meltavex.MeltaVexViewModel", bool);
        builder.put("searchsettings.SearchSettingsViewModel", bool);
        builder.put("search.SearchViewModel", bool);
        builder.put("app.search.SearchEventSink", bool);
        builder.put("app.viewmodel3.SettingsViewModel", bool);
        builder.put("app.wallpaper3.WallpaperViewModel", bool);
        builder.put("app.weather.viewmodel.WeatherViewModel", bool);
        builder.put("app.gallery.ui.WidgetDrawerViewModel", bool);
        // The built map is wrapped in a new ProviderMap, and no reference to it is kept here.
        ReadOnlyMap map = builder.build();
        return new ProviderMap(map);
    }
}
