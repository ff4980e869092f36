/*
 * Applies one of eleven numbered two-argument operations, or a default, chosen by kind. Most are
 * fold steps over coroutine context elements. Kinds 0 and 1 build a serializer from a class and
 * its type list, kind 2 joins elements into text, kind 3 merges a context with an element, and
 * kinds 6 and 7 add an element. Kinds 8 to 10 count or pick elements, while kinds 4, 5 and the
 * default return Unit or the accumulator unchanged.
 */
package app.serialization

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import u8.n0_2
import z8.x_2

/**
 * Two-argument operation selected by [kind].
 */
class ElementFoldFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts its arguments to the types it expects, so passing the wrong argument types
     * for the chosen kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(acc: Any?, current: Any?): Any? {
        when (kind) {
            0 -> {
                val clazz = acc as r8.c_2
                val types = current as List<r8.v_2>
                // The !! throws NullPointerException when M yields null for the type list.
                val serializers = V4.a_2.M(L8.a_2.a, types, true)!!
                return V4.a_2.B(clazz, serializers, FirstTypeClassifierGetter(0, types))
            }

            1 -> {
                val clazz = acc as r8.c_2
                val types = current as List<r8.v_2>
                val serializers = V4.a_2.M(L8.a_2.a, types, true)!!
                val serializer = V4.a_2.B(clazz, serializers, FirstTypeClassifierGetter(1, types))
                // A null result from B is returned as null instead of being passed to Y.
                return if (serializer != null) O4.a_2.Y(serializer) else null
            }

            2 -> {
                val acc: String = acc as String
                val element: CoroutineContext.Element = current as CoroutineContext.Element
                // The first element is written alone and later ones follow a comma. Starting from
                // "", element A gives "A", then element B gives "A, B".
                val acc2: String = if (acc.length == 0) element.toString() else acc + ", " + element
                return acc2
            }

            3 -> {
                val acc: CoroutineContext = acc as CoroutineContext
                val element: CoroutineContext.Element = current as CoroutineContext.Element
                // Removing the element's key first means an element whose key is already present
                // replaces the old one instead of appearing twice.
                val minusKey: CoroutineContext = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) return element
                // The continuation interceptor is kept outermost.
                val interceptor: ContinuationInterceptor? = minusKey[ContinuationInterceptor]
                return if (interceptor === null)
                    kotlin.coroutines.c_2(element, minusKey)
                else {
                    // Example: context {Job, Dispatcher} plus Name gives c_2(Dispatcher, c_2(Name,
                    // Job)), while context {Dispatcher} plus Name leaves left empty and gives
                    // c_2(Dispatcher, Name).
                    val left: CoroutineContext = minusKey.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        kotlin.coroutines.c_2(interceptor, element)
                    } else {
                        kotlin.coroutines.c_2(interceptor, kotlin.coroutines.c_2(element, left))
                    }
                }
            }

            4 -> {
                acc as u0.t_2?
                current as i0.b_2?
                return Unit
            }

            5 -> {
                val overriddenVersion: Boolean = acc as Boolean
                current as CoroutineContext.Element?
                return overriddenVersion
            }

            6 -> {
                val acc: CoroutineContext = acc as CoroutineContext
                val element: CoroutineContext.Element = current as CoroutineContext.Element
                return acc + element
            }

            7 -> {
                val acc: CoroutineContext = acc as CoroutineContext
                val element: CoroutineContext.Element = current as CoroutineContext.Element
                return acc + element
            }

            8 -> {
                // Counts elements: each call adds one to the running total and ignores the
                // element.
                val acc: Int = acc as Int
                current as CoroutineContext.Element?
                return acc + 1
            }

            9 -> {
                val acc: Any? = acc as Any?
                val element: CoroutineContext.Element? = current as CoroutineContext.Element?
                val typedElement: n0_2? = element as? n0_2
                return if (typedElement != null) {
                    // For an n0_2 element, an Int accumulator n becomes n + 1, except that 0
                    // returns the element itself. A non-Int accumulator is treated as 1 and
                    // becomes 2. Any other element leaves the accumulator unchanged.
                    val value: Int? = acc as? Int
                    (value ?: 1).let {
                        val n: Int = it
                        if (n == 0) typedElement else n + 1
                    }
                } else acc
            }

            10 -> {
                // Keeps the first n0_2 found: once acc is non-null, later elements are ignored.
                val acc: n0_2? = acc as n0_2?
                val element: CoroutineContext.Element? = current as CoroutineContext.Element?
                return acc ?: element as? n0_2
            }

            else -> {
                val acc: x_2? = acc as x_2?
                current as CoroutineContext.Element?
                return acc
            }
        }
    }
}
