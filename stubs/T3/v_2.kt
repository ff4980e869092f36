// Stands in for the crash reporter's data-collection arbiter (obfuscated name): h is the source
// finished when sending is allowed.
package T3

class v_2 {
    @JvmField
    val h = E3.f_2()
}
