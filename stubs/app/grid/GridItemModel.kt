// Stands in for a UI library callback interface under a made-up name: a range with a lower bound,
// a start fraction and an empty flag, as its one implementer answers them.
package app.grid

interface GridItemModel {
    fun getMinimum(): Float

    fun getStartProgress(): Float

    fun isEmpty(): Boolean
}
