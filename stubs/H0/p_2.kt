// Stands in for Compose UI's SemanticsNode under its obfuscated name (H0.p_2): the semantics node found on a
// layout node, with whether its children's semantics are merged into it and its own configuration.
package H0

class p_2(
    @JvmField val a: c0.n_2,
    @JvmField val b: Boolean,
    @JvmField val c: A0.K_2,
    @JvmField val d: Any?,
)
