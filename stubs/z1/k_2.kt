// Stands in for emoji2's processing callback (obfuscated name): b for each emoji found (false
// stops), a the result.
package z1

interface k_2 {
    fun b(text: CharSequence, start: Int, end: Int, metadata: r_2?): Boolean

    fun a(): Any?
}
