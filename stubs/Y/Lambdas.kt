// Stand-in for the Compose runtime's composable lambdas and thread map (obfuscated package Y): a composable
// lambda forwards every call (composer and changed flags included) to the block it wraps.
package Y

/** ComposableLambdaImpl: key, the wrapped block (a FunctionN taking the composer and flags last) and tracked. */
open class a_2(@JvmField val key: Int, block: Any?, @JvmField val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>, Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    kotlin.jvm.internal.FunctionBase<Any?> {
    @JvmField var block: Any? = block

    /** Kotlin's 'is/as FunctionN' read a function's arity; this lambda has the arity of the block it wraps. */
    override val arity: Int
        get() = (block as? kotlin.jvm.internal.FunctionBase<*>)?.arity
            ?: (0..6).firstOrNull { kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(block, it) } ?: 2

    /** Replaces the wrapped block (the call site's newest lambda). */
    fun e(block: Any?) { this.block = block }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5, p6)
}

object b_2 {
    /** The empty thread map a SnapshotThreadLocal starts from. */
    @JvmField val b = f_2(0, LongArray(0), arrayOfNulls(0))

    /** rememberComposableLambda: one lambda object per call site, always pointing at the newest block. */
    @JvmStatic fun b(key: Int, block: Any?, composer: Q.o): a_2 {
        val cached = composer.H()
        if (cached is a_2) {
            cached.e(block)
            return cached
        }
        val lambda = a_2(key, block, true)
        composer.c0(lambda)
        return lambda
    }

    /** composableLambdaInstance */
    @JvmStatic fun c(key: Int, block: Any?): a_2 = a_2(key, block, true)
}

/** SnapshotThreadMap: thread ids (sorted) and their values; b() returns a copy holding one more entry. */
class f_2(@JvmField val a: Int, @JvmField val b: LongArray, @JvmField val c: Array<Any?>) {
    fun a(id: Long): Int {
        val index = b.copyOf(a).binarySearch(id)
        return if (index >= 0) index else -1
    }

    fun b(id: Long, value: Any?): f_2 {
        val ids = b.copyOf(a).toMutableList().apply { add(id) }
        val values = c.copyOf(a).toMutableList().apply { add(value) }
        val order = ids.indices.sortedBy { ids[it] }
        return f_2(a + 1, LongArray(a + 1) { ids[order[it]] }, Array(a + 1) { values[order[it]] })
    }
}
