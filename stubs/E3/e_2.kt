// Stands in for Play services' SuccessContinuation (obfuscated name): the next task from a result.
package E3

import com.google.android.gms.tasks.Task

interface e_2<T, R> {
    fun m(result: T?): Task<out R>
}
