/*
 * Adapts a BoundaryProvider to android.text.SegmentFinder by forwarding each of the four boundary
 * queries: next calls go to the After methods and previous calls to the Before methods. Results
 * are passed through unchanged, so the provider must itself return SegmentFinder.DONE when no
 * boundary exists.
 */
package app.text;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final BoundaryProvider boundaries;

    public SegmentFinderAdapter(BoundaryProvider boundaries) {
        this.boundaries = boundaries;
    }

    @Override // android.text.SegmentFinder
    public final int nextStartBoundary(int offset) {
        return this.boundaries.startBoundaryAfter(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousStartBoundary(int offset) {
        return this.boundaries.startBoundaryBefore(offset);
    }

    @Override // android.text.SegmentFinder
    public final int nextEndBoundary(int offset) {
        return this.boundaries.endBoundaryAfter(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousEndBoundary(int offset) {
        return this.boundaries.endBoundaryBefore(offset);
    }
}
