package app.model

/** An item of the editable grid: the cell it sits in (row to column), its label and its icon. */
data class GridItem(val position: Pair<Int, Int>, val label: String, val icon: Any?) {
    companion object {
        /** A cell with no item, which pads a row up to its column count. */
        val EMPTY = GridItem(0 to 0, "", null)
    }
}
