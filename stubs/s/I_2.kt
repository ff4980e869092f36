// Stand-in for a Compose animation-core class under its obfuscated name s.I_2: the welcome screen's background
// effect only keeps an instance in a MutableState; members come as callers need them.
package s

class I_2 {
    /** The animation's current value (an infinite transition's animation state, as the collectors read it). */
    @JvmField val r: Q.a0_2<Any?> = Q.d_2.I(0f)
}
