package state

/** A theme switch's on/off value; ActionLambda kind 1 stores the switch's new value here. */
class ThemeState {
    @JvmField
    var enabled: Boolean = false
}
