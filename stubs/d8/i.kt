// Stand-in for the Kotlin library's SuspendLambda (compiled suspend lambdas) under its obfuscated name (d8.i):
// a is create, l is invokeSuspend (given the raw result). Built on the library's ContinuationImpl, so coroutine
// builders create and start these lambdas as they do their own; the subclasses add the FunctionN they are.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package d8

import kotlin.coroutines.Continuation

abstract class i(@JvmField val arity: Int, completion: b8.a_2?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion), kotlin.coroutines.jvm.internal.SuspendFunction, b8.a_2 {
    /** create(completion, value) */
    open fun a(completion: b8.a_2?, value: Any?): b8.a_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invokeSuspend */
    abstract fun l(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = l(result.value)

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        a(b8.a_2.of(completion), value) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        a(b8.a_2.of(completion), null) as Continuation<Unit>
}
