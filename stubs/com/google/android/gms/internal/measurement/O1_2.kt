// Stands in for a toString helper's value link (obfuscated name): a value (e) and the next link (i). The same
// merged class is kotlinx.serialization's ConcurrentHashMapParametrizedCache, the parametrized serializer cache
// where ClassValue is missing: entries per class, results (failures too) per type-argument list, computed once.
package com.google.android.gms.internal.measurement

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

class O1_2 : I8.e0_2 {
    @JvmField val kind: Int
    @JvmField var e: Any? = null
    @JvmField var i: Any? = null
    private var compute: Function2<Any?, Any?, Any?>? = null
    private val entries = ConcurrentHashMap<Class<*>, I8.d0_2>()

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    constructor(compute: Function2<*, *, *>) : this(-1, false) {
        this.compute = compute as Function2<Any?, Any?, Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(key: KClass<*>, types: ArrayList<KType>): Result<E8.a_2?> =
        entries.getOrPut(key.java) { I8.d0_2() }.a.getOrPut(types.map { I8.N_2(it) }) {
            runCatching { compute!!.invoke(key, types) as E8.a_2? }
        } as Result<E8.a_2?>
}
