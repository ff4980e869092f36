// Stands in for retrofit's Converter under its shrunk name (d9.l_2).
package d9

interface l_2<F, T> {
    fun f(body: F): T
}
