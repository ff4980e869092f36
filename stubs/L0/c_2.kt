// Stands in for a text cursor finder (obfuscated name): the next or previous position from a
// position (f, g by one step; j, k by two), or -1.
package L0

interface c_2 {
    fun f(position: Int): Int

    fun g(position: Int): Int

    fun j(position: Int): Int

    fun k(position: Int): Int
}
