// Stand-in for an R8-merged composed-modifier factory (made-up name app.measure.m0_2) in the role its caller
// uses: the factory a composed element carries. The stand-in lays nothing out, so the factory keeps the modifier.
package app.measure

class m0_2(@JvmField val kind: Int, @JvmField val value: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = modifier
}
