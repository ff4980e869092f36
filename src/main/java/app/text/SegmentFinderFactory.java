/*
 * Creates SegmentFinder objects wrapping a BoundaryProvider, through one shared factory instance.
 */
package app.text;

import android.text.SegmentFinder;

import org.jetbrains.annotations.NotNull;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    @NotNull
    public final SegmentFinder create(@NotNull BoundaryProvider boundaries) {
        return new SegmentFinderAdapter(boundaries);
    }
}
