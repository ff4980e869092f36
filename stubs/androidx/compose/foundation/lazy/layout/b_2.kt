// Stand-in for the lazy layout's content lambda (androidx.compose.foundation.lazy.layout.b_2): the items the
// measure policy places. The stand-in measures nothing, so no item is composed; the lambda only opens its group.
package androidx.compose.foundation.lazy.layout

class b_2(
    @JvmField val prefetchState: C.L_2?,
    @JvmField val modifier: c0.o,
    @JvmField val measurePolicy: Function2<*, *, *>,
    @JvmField val itemProvider: Q.Y0_2<*>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (composer as Q.o).W()
        composer.p(true)
    }
}
