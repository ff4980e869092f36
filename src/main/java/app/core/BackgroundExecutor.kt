package app.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The one background executor queued tasks run on; DesktopState creates it on first use. */
class BackgroundExecutor(val kind: Int) {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    companion object {
        @JvmField
        var instance: BackgroundExecutor? = null
    }
}
