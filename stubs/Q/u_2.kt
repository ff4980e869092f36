// Stands in for the Compose runtime's composition (obfuscated Q.u_2) in the role of its read observer:
// y records a state object read while the composition runs.
package Q

class u_2 {
    /** The state objects read so far. */
    val reads = LinkedHashSet<Any?>()

    /** recordReadOf */
    fun y(value: Any?) {
        reads.add(value)
    }
}
