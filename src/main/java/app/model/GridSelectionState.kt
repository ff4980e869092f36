package app.model

/** The cells of the editable grid that are selected, each as the pair DesktopGrid looks it up by. */
data class GridSelectionState(val selected: Set<Pair<Int, Int>>)
