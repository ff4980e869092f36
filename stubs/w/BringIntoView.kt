// Stand-in for Compose foundation's BringIntoViewSpec (obfuscated w.A_2) and its composition local (w.C_2.a): the
// default spec, which the stand-in never asks to scroll.
package w

interface A_2 {
    companion object { @JvmField val Default: A_2 = object : A_2 {} }
}

object C_2 {
    @JvmField val a = Q.CompositionLocal<A_2> { A_2.Default }
}
