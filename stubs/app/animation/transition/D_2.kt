// Stands in for an R8-merged two-argument lambda of the desktop grid (obfuscated name app.animation.transition.D_2:
// a callback and a kind): kinds 0-2 (a target entered, exited, an item dropped) hand both arguments to the callback.
package app.animation.transition

class D_2(private val callback: Function2<Any?, Any?, Unit>, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) = callback.invoke(p1, p2)
}
