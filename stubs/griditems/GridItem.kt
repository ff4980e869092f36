// Stands in for the editable grid's item model under a made-up package: an item with its id and the cell
// (column, row) and span it occupies, as AppUtils.gridItem reads them.
package griditems

interface GridItem {
    fun itemId(): Long
    fun column(): Int
    fun row(): Int
    fun span(): Int
}
