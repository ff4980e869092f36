// Stand-in for Firebase components' OptionalProvider and LazySet under the made-up names GridItemModel and
// ProviderSet: the fields DispatchRunnable's provide and add steps work on; also its ComponentFactory, and its
// Qualified as QualifiedKey.
package app.onboarding.tasks

import java.util.concurrent.ConcurrentHashMap

/** OptionalProvider: [provider] stays [UNSET] until provided; [handler] is told then. */
class GridItemModel(@JvmField var handler: inject.DeferredHandler?) : inject.Result {
    @Volatile @JvmField var provider: Any? = UNSET

    override fun get(): Any? = (provider as? inject.Result)?.get()

    companion object {
        @JvmField val UNSET = Any()
    }
}

/** LazySet: providers are kept in [pendingProviders] until [values] is built from them. */
class ProviderSet(providers: Collection<inject.Result>) {
    @Volatile @JvmField var values: MutableSet<Any?>? = null
    @JvmField val pendingProviders: MutableSet<inject.Result> = ConcurrentHashMap.newKeySet<inject.Result>().apply { addAll(providers) }
}

/** Firebase components' ComponentFactory: builds a component from the container's other components. */
fun interface ComponentFactory {
    fun create(container: app.container.ComponentContainer): Any
}

/** Firebase components' Qualified: a component type under a qualifier annotation. */
data class QualifiedKey<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
