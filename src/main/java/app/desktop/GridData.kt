package app.desktop

import app.ui2.GridContentItemData

/** The grid data a desktop grid child carries as its parent data, or null for a child without it. */
fun gridData(measurable: y0.F_2): GridContentItemData? = measurable.i() as? GridContentItemData
