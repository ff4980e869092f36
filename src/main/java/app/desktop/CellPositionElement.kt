package app.desktop

/** Places a grid child at its cell: the column and row the desktop grid lays it out in. */
class CellPositionElement(val column: Int, val row: Int) : c0.Element("cellPosition", column, row)
