/*
 * Checks that each of the four executor factories, given a container whose override hands out a
 * name-recording Executor, yields a coroutine dispatcher that runs on that executor. Switching
 * into each dispatcher with an empty block still forces a dispatch, so each factory adds one
 * qualifier name in list order.
 */
package app.di

import N3.s_2
import O2.B0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorComponentFactoryTest {

    @Test
    fun eachFactoryDispatchesOntoTheExecutorItsQualifierNames() {
        val ran = ArrayList<String>()
        // The container binds one executor per qualifier, each recording its name before it runs.
        val container = object : B0_2 {
            override fun g(qualified: s_2): Any? =
                Executor { block -> ran.add(qualified.qualifier!!.simpleName); block.run() }
        }
        val factories = listOf(
            ExecutorComponentFactory.FIRST_FACTORY, ExecutorComponentFactory.SECOND_FACTORY,
            ExecutorComponentFactory.THIRD_FACTORY, ExecutorComponentFactory.FOURTH_FACTORY,
        )
        runBlocking {
            for (factory in factories) {
                // The cast fails unless the result is a CoroutineDispatcher; the executor records
                // the name and then runs the block on the calling thread.
                withContext(factory.b(container) as kotlinx.coroutines.CoroutineDispatcher) { }
            }
        }
        assertEquals(listOf("a_2", "c_2", "b_2", "d_2"), ran)
    }
}
