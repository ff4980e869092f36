// Stands in for Dagger's empty immutable map under a made-up name: no view model here has an
// assisted factory.
package maps

object FrozenMap {
    @JvmField val EMPTY: Map<Any?, Any?> = emptyMap()
}
