// Stand-in for Compose foundation's gestures types under their obfuscated package x: FlingBehavior (j_2) and the
// pager's SnapPosition (q_2). The stand-in receives no flings, so they carry no behaviour.
package x

/** FlingBehavior */
interface j_2

/** SnapPosition: where a page snaps (its start by default). */
interface q_2 {
    companion object { @JvmField val Start: q_2 = object : q_2 {} }
}
