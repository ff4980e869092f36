// Stands in for an R8-merged continuation (obfuscated name): kind 6 runs the callable given.
package N3

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class a_2(val kind: Int, val callable: Callable<*>) : E3.e_2<Any?, Any?> {
    override fun m(result: Any?): Task<*> = Task(callable.call())
}
