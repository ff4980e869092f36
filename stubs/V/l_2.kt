// Stands in for an obfuscated library type (V.l_2) that gives a value per index through e (ReducerFunction kind 23).
package V

fun interface l_2 {
    fun e(index: Int): Any?
}
