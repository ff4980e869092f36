/*
 * Supplies text segment start and end boundaries before or after an offset, for
 * SegmentFinderAdapter.
 */
package app.text;

public interface BoundaryProvider {
    int endBoundaryAfter(int i);

    int endBoundaryBefore(int i);

    int startBoundaryAfter(int i);

    int startBoundaryBefore(int i);
}
