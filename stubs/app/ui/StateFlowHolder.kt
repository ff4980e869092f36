// Stand-in for a view-state flow as the compiled screens cast it (made-up name app.ui.StateFlowHolder).
package app.ui

typealias StateFlowHolder = kotlinx.coroutines.flow.StateFlow<Any?>
