// Stands in for an R8-merged class (obfuscated name): a continuation that hands a result on to the
// target's m, and the default key mapping (h), which maps no key to a command.
package L4

import android.view.KeyEvent
import com.google.android.gms.tasks.Task

class e_2(val target: Any?) : E3.e_2<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun m(result: Any?): Task<*> = (target as E3.e_2<Any?, Any?>).m(result)

    fun h(event: KeyEvent): Int = 0
}
