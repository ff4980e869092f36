// Stands in for Play services' measurement (analytics) service internals under a made-up name: the job service's finish call.
package app.tasks

import android.app.job.JobParameters

fun interface JobCallbacks {
    fun finishJob(parameters: JobParameters)
}
