// Stands in for Firebase's component container under an obfuscated name: what a component
// factory is handed, and where it looks up the components it depends on.
package O2

interface B0_2 {
    /** The component bound to the qualified type. */
    fun g(qualified: N3.s_2): Any?
}
