// Stands in for a Play services measurement store task (obfuscated name): the store (i_2), the
// target (e) and the row update (r).
package B3

class B0_2(val kind: Int) {
    @JvmField var i_2: Any? = null
    @JvmField var e: Any? = null
    @JvmField var r: Any? = null
}
