// Stand-in for Compose foundation's layout helpers under the made-up names layout.LayoutPolicies and
// layout.Arrangements: the same measure policies and arrangements as the z package.
package layout

object LayoutPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Q.o, changed: Int) = z.a0_2.a(arrangement, alignment, composer, changed)
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Q.o, changed: Int) = z.v_2.a(arrangement, alignment, composer, changed)
}

object Arrangements {
    @JvmField val Start = z.k_2.a
    @JvmField val End = z.k_2.b
    @JvmField val Top = z.k_2.c
    @JvmField val Bottom = z.k_2.d
    @JvmField val Center = z.k_2.e
}

typealias HorizontalArrangement = z.g_2
typealias VerticalArrangement = z.i
typealias PaddingValues = app.measure.T_2
typealias PaddingValuesImpl = app.measure.T_2

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Q.o, changed: Int) = z.v_2.a(arrangement, alignment, composer, changed)
}

object Boxes {
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = z.o.e(alignment, propagateMinConstraints)
    /** The childless Box. */
    @JvmStatic fun emptyBox(modifier: c0.o, composer: Q.o, changed: Int) = z.o.a(modifier, composer, changed)
}

object RowScopeInstance {
    /** The row scope as the compiled callers hand it to their row content. */
    val INSTANCE: RowScopeInstance get() = this
    @JvmStatic val instance: RowScopeInstance get() = this
    @JvmStatic fun weight(scope: Any?, modifier: c0.o, weight: Float): c0.o = z.c0_2.b(scope, modifier, weight)
}
