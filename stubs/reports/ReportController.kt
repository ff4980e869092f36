// Stands in for the crash reporter's report controller (made-up name): here only its background
// worker, whose executor runs the settings fetch.
package reports

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ReportController {
    class BackgroundWorker(@JvmField val executor: ExecutorService)

    @JvmField
    val backgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor())
}
