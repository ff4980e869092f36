// Stand-in for Compose UI's Modifier and Alignment under the made-up names of the ui package (Modifier,
// Modifier2, EmptyModifier, ComposedModifiers, Alignments): the same values as c0.
package ui

typealias Modifier = c0.o

/** The modifier type the Java callers name. */
interface Modifier2 : c0.o

object EmptyModifier : Modifier2 {
    @JvmField val INSTANCE: c0.o = c0.l_2.d
}

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Q.o, modifier: c0.o): c0.o = c0.a_2.d(composer, modifier)
}

object Alignments {
    @JvmField val TopStart = c0.b_2.d
    @JvmField val topStart = c0.b_2.d
    @JvmField val Center = c0.b_2.h
    @JvmField val Top = c0.b_2.w
    @JvmField val CenterVertically = c0.b_2.y
    @JvmField val Bottom = c0.b_2.z
    @JvmField val Start = c0.b_2.A
    @JvmField val CenterHorizontally = c0.b_2.B
    @JvmField val End = c0.b_2.C
}
