// Stands in for Compose foundation's ColumnScopeInstance (obfuscated app.measure.y_2): a column's children take their
// alignment and weight modifiers from it.
package app.measure

object y_2 {
    @JvmField val a: z.c0_2 = z.c0_2.a
}
