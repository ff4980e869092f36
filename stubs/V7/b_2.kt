// Stands in for Hilt's GeneratedComponentManager under its obfuscated name (V7.b_2): d() is generatedComponent().
package V7

interface b_2 : dagger.hilt.internal.GeneratedComponentManager<Any> {
    fun d(): Any = generatedComponent()
}
