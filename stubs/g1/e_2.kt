// Stands in for Compose's draw-scope context (obfuscated name) over its owner.
package g1

class e_2(@JvmField val owner: Any?) {
    /** The entries registered with the owner. */
    @JvmField val d = S.d_2<Any?>(arrayOfNulls(16))
}
