/*
 * Produces an S_2 that wraps one Executor taken from the container. Each call to b builds a key
 * from a qualifier class and Executor, looks it up with container.g, casts the result to Executor
 * and wraps it. The companion holds one shared factory for each id from 0 to 3, so callers choose
 * the executor kind by choosing a factory.
 */
package app.di

import M3.a_2
import M3.b_2
import M3.c_2
import M3.d_2
import N3.f_2
import N3.s_2
import O2.B0_2
import u8.S_2

class ExecutorComponentFactory(
    private val id: Int
) : f_2<Any> {
    // The id picks the qualifier of the executor that gets wrapped
    override fun b(container: B0_2): Any {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if the container returns something that is
                // not an Executor.
                return S_2(
                    container.g(
                        s_2(
                            a_2::class.java,
                            java.util.concurrent.Executor::class.java
                        )
                    ) as java.util.concurrent.Executor
                )
            }
            // Id 1 uses the c_2 qualifier and id 2 uses b_2, so the ids do not follow the
            // qualifiers' letter order.
            1 -> {
                return S_2(
                    container.g(
                        s_2(
                            c_2::class.java,
                            java.util.concurrent.Executor::class.java
                        )
                    ) as java.util.concurrent.Executor
                )
            }
            2 -> {
                return S_2(
                    container.g(
                        s_2(
                            b_2::class.java,
                            java.util.concurrent.Executor::class.java
                        )
                    ) as java.util.concurrent.Executor
                )
            }
            else -> {
                // Every id other than 0, 1 or 2, negative ones included, falls here and uses d_2.
                return S_2(
                    container.g(
                        s_2(
                            d_2::class.java,
                            java.util.concurrent.Executor::class.java
                        )
                    ) as java.util.concurrent.Executor
                )
            }
        }
    }

    companion object {
        val FIRST_FACTORY = ExecutorComponentFactory(
            id = 0,
        )

        val SECOND_FACTORY = ExecutorComponentFactory(
            id = 1,
        )

        val THIRD_FACTORY = ExecutorComponentFactory(
            id = 2,
        )

        val FOURTH_FACTORY = ExecutorComponentFactory(
            id = 3,
        )
    }
}
