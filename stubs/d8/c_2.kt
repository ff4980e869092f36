// Stand-in for the Kotlin library's ContinuationImpl (the base of compiled suspend functions' state machines) under
// its obfuscated name (d8.c_2): l is invokeSuspend, given the raw result. Hands on to the library's ContinuationImpl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package d8

abstract class c_2(completion: b8.a_2?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion), b8.a_2 {
    /** invokeSuspend */
    abstract fun l(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = l(result.value)
}
