// Stands in for kotlinx.serialization's class-value references (obfuscated name): one soft
// reference per class.
package I8

class s_2 : ClassValue<X_2>() {
    override fun computeValue(type: Class<*>): X_2 = X_2()
}
