// Stand-in for Compose foundation's SnapPosition: where a pager snaps a page (the stand-in does not scroll).
package androidx.compose.foundation.gestures.snapping

sealed interface SnapPosition {
    object Start : SnapPosition
    object Center : SnapPosition
    object End : SnapPosition
}
