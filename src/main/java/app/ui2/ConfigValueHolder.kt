package app.ui2

/**
 * Parent data of a desktop grid's background child: the column (scaleX) and row (scaleY) whose cell corner it is
 * placed at. GridMeasurePolicy measures these children apart from the grid items.
 */
class ConfigValueHolder(val scaleX: Int, val scaleY: Int) : y0.N_2 {
    override fun W0.b_2.o(): Any? = this@ConfigValueHolder
}
