// Stand-in for the layout a drag-and-drop grid is given (made-up name grid.GridLayout); its callers read nothing from it.
package grid

interface GridLayout
