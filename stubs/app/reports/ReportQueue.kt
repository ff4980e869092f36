// Stands in for the crash reporter library's rate-limited report queue under a made-up name: reports per
// minute (rate), backoff base and exponent, the count of reports sent since the last wait, and sending a
// report (here: handed to the completion, since this host has no crash backend).
package app.reports

import app.async.TaskCompletion
import app.crash.CrashReport
import java.util.concurrent.atomic.AtomicInteger

class ReportQueue(@JvmField val rate: Double, @JvmField val base: Double) {
    class Counters {
        @JvmField val count: Any = AtomicInteger()
    }

    @JvmField val counters = Counters()

    fun backoffExponent(): Double = (counters.count as AtomicInteger).get().toDouble()

    fun sendReport(report: CrashReport, completion: TaskCompletion) {
        completion.trySetResult(report)
    }
}
