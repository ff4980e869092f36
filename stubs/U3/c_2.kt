// Stands in for the crash reporter's worker (obfuscated name): an executor over d, with the lock
// (e) and the tail task each new step chains onto (i).
package U3

import java.util.concurrent.Executor

class c_2 : Executor {
    @JvmField val d: Executor = Executor { it.run() }
    @JvmField val e = Any()
    @JvmField var i = E3.n_2(null)

    override fun execute(command: Runnable) = d.execute(command)
}
