// Stands in for Compose's subcompose slot-reuse policy (obfuscated name): which slots to keep (c)
// and whether two slot ids are compatible (i).
package y0

interface d0_2 {
    fun c(slots: c0_2)

    fun i(first: Any?, second: Any?): Boolean
}
