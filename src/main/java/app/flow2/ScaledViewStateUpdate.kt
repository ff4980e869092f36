package app.flow2

/** Sets the view state's drawer height to [_kind] (onDrawerHeightChange). */
class ScaledViewStateUpdate(
    private val _kind: Float,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException unless given a HomeViewState. Fields other than drawerHeight are
        // kept.
        val p1f = p1 as HomeViewState
        return p1f.copy(drawerHeight = _kind)
    }
}
