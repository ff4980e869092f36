// Stands in for Play services' success continuation under a made-up name: the step run with a
// finished task's result, giving the next task.
package tasks

import com.google.android.gms.tasks.Task

interface SuccessStep {
    fun then(appData: Any?): Task<Void?>
}
