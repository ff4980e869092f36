// Stands in for the crash reporter's startup step holder (obfuscated name): e is the controller. The same merged
// class is kotlinx.serialization's ClassValueParametrizedCache, e its compute function: app.db.CrossProcessLock
// holds that cache, and this one hands on to it.
package W5

import kotlin.reflect.KClass
import kotlin.reflect.KType

class c_2(@JvmField val e: Any?) : I8.e0_2 {
    @Suppress("UNCHECKED_CAST")
    private val cache by lazy { app.db.CrossProcessLock(e as Function2<Any?, Any?, Any?>) }

    override fun e(key: KClass<*>, types: ArrayList<KType>): Result<E8.a_2?> = cache.e(key, types)
}
