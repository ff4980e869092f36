// Stands in for Compose's SaveableStateHolder (obfuscated name Z.c_2): b runs content with the saved state kept
// under key.
package Z

interface c_2 {
    fun b(key: Any?, content: Function2<Any?, Any?, Any?>, composer: Q.o, changed: Int)
}
