// Stands in for Firebase's qualified component key under an obfuscated name (N3.s_2): a type together
// with the qualifier annotation that tells its bindings apart.
package N3

data class s_2(val qualifier: Class<out Annotation>, val type: Class<*>)
