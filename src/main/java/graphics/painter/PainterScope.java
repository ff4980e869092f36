/*
 * Exposes the density, layout direction and packed size that a painter works with.
 */
package graphics.painter;

import unit.Density;
import unit.LayoutDirection;

public interface PainterScope {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
