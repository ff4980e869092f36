// Stands in for emoji2's exclusion marker (obfuscated name): marks each emoji found in the text as
// excluded.
package B4

class f_2(val text: String, val kind: Int) : z1.k_2 {
    val marked = ArrayList<z1.r_2?>()

    override fun b(text: CharSequence, start: Int, end: Int, metadata: z1.r_2?): Boolean {
        marked.add(metadata)
        return true
    }

    override fun a(): Any? = marked
}
