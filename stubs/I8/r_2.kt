// Stands in for kotlinx.serialization's cache-entry factory (obfuscated name): makes an empty entry.
package I8

class r_2 : () -> Any? {
    override fun invoke(): Any? = d0_2()
}
