/*
 * Provides one shared, stateless PainterScope with a DensityImpl built from 1.0f and 1.0f, a
 * left-to-right layout direction, and a size packed as NaN in both dimensions.
 */
package graphics.painter;

import unit.Density;
import unit.DensityImpl;
import unit.LayoutDirection;

public final class DefaultPainterScope implements PainterScope {
    public static final DensityImpl DEFAULT_DENSITY = new DensityImpl(1.0f, 1.0f);

    public static final DefaultPainterScope INSTANCE = new DefaultPainterScope();

    @Override
    public final Density getDensity() {
        return DEFAULT_DENSITY;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    // Packed NaN width and height: no size specified.
    @Override
    public final long getSize() {
        return 9205357640488583168L;
    }
}
