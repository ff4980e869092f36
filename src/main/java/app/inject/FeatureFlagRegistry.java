package app.inject;

import maps.MapBuilder;

import app.util4.AppUtils;

import collections.ReadOnlyMap;

import di.singleton.ProviderMap;

import di.viewmodel.ScopeListener;
import di.viewmodel.ViewModelHost;

import di.marker.ScopeMarker;

/**
 * ActivityStartupListener casts the activity's generated component to this class to reach
 * component.
 */
public final class FeatureFlagRegistry implements GridItemModel, ViewModelHost, ScopeListener, ScopeMarker {
    public final AppComponent component;
    public final ScopedComponent componentScope;

    public FeatureFlagRegistry(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.component = appComponent;
        this.componentScope = scopedComponent;
    }

    // Keys name the view model classes that ServiceProvider creates.
    public final ProviderMap createFlagMap() {
        // The expected size 24 must equal the number of puts below, which also equals the count of
        // ServiceProvider switch ids, 0 through 23. Adding a key means raising both 24s together.
        AppUtils.checkNotNegative(24, "expectedSize");
        MapBuilder builder = new MapBuilder(24);
        // Every value is TRUE, so only which keys are present carries any information.
        Boolean bool = Boolean.TRUE;
        builder.put("j7.c", bool);
        builder.put("l6.s", bool);
        builder.put("u7.f", bool);
        builder.put("b6.g", bool);
        builder.put("c6.i", bool);
        builder.put("l7.h", bool);
        builder.put("r6.B0", bool);
        builder.put("e6.l", bool);
        builder.put("H6.i", bool);
        builder.put("I6.d", bool);
        builder.put("L6.e", bool);
        builder.put("N6.k", bool);
        builder.put("P6.f", bool);
        builder.put("Q6.i", bool);
        builder.put("W6.n", bool);
        builder.put("Z6.t", bool);
        builder.put("b7.f", bool);
        builder.put("d7.c", bool);
        builder.put("g7.d", bool);
        builder.put("T6.h", bool);
        builder.put("i7.c", bool);
        builder.put("z6.A", bool);
        builder.put("h6.k", bool);
        builder.put("C6.E", bool);
        ReadOnlyMap map = builder.build();
        return new ProviderMap(map);
    }
}
