package toggles

/** Whether a control hands its value on: while [enabled] is false its changes are dropped. */
class ToggleFlag(@JvmField var enabled: Boolean)
