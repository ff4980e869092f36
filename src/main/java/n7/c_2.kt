package n7

/**
 * One option of ComposeSupport.SelectionGrid: its label ([d]) and icon resource ([e]). The grid lists
 * the options in [x], four to a row, and marks the selected one by identity. No file of the first
 * commit names the options themselves, so the list starts empty.
 */
class c_2(@JvmField val d: String, @JvmField val e: Int) {
    companion object {
        @JvmField val x: List<c_2> = emptyList()
    }
}
