/*
 * Builds an ExecutorScope around an Executor taken from a component container under a qualifier
 * chosen by variant. Each create call fetches the executor again and wraps it in a new
 * ExecutorScope, and the companion holds one shared factory per variant.
 */
package app.compose.util

import app.onboarding.tasks.ComponentFactory
import app.onboarding.tasks.QualifiedKey
import app.container.ComponentContainer
import app.coroutines.ExecutorScope
import app.executors.ExecutorQualifierA
import app.executors.ExecutorQualifierB
import app.executors.ExecutorQualifierC
import app.executors.ExecutorQualifierD
import java.util.concurrent.Executor

class ExecutorFactory(private val variant: Int) : ComponentFactory {

    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            1 -> {
                val executor = container.get<Executor>(QualifiedKey(ExecutorQualifierA::class.java, Executor::class.java))
                ExecutorScope(executor)
            }
            2 -> {
                val executor = container.get<Executor>(QualifiedKey(ExecutorQualifierC::class.java, Executor::class.java))
                ExecutorScope(executor)
            }
            3 -> {
                val executor = container.get<Executor>(QualifiedKey(ExecutorQualifierB::class.java, Executor::class.java))
                ExecutorScope(executor)
            }
            else -> {
                val executor = container.get<Executor>(QualifiedKey(ExecutorQualifierD::class.java, Executor::class.java))
                ExecutorScope(executor)
            }
        }
    }

    /**
     * By the mapping above, LIGHTWEIGHT uses qualifier A, BLOCKING uses C, UI uses B, and DEFAULT
     * and SCHEDULER share D.
     */
    companion object {
        val DEFAULT_EXECUTOR = ExecutorFactory(0)
        val LIGHTWEIGHT_EXECUTOR = ExecutorFactory(1)
        val BLOCKING_EXECUTOR = ExecutorFactory(2)
        val UI_EXECUTOR = ExecutorFactory(3)
        val SCHEDULER_EXECUTOR = ExecutorFactory(4)
    }
}
