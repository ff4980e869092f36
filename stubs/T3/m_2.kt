// Stands in for the crash reporter's controller (obfuscated name): its report folders (g, m), the
// collection arbiter (b), the worker (e) and the unsent-reports source (q).
package T3

import java.io.File

class m_2(filesDir: File) {
    class Folder(@JvmField val c: Any?)

    class Reports(@JvmField val b: Any?) {
        /** Sends the reports waiting on disk through the executor; none are kept here. */
        fun l(executor: java.util.concurrent.Executor, settings: Any?) {}
    }

    class Worker(@JvmField val a: U3.c_2)

    @JvmField val g = Folder(File(filesDir, "reports"))
    @JvmField val m = Reports(Z3.a_2(Z3.c_2(filesDir)))
    @JvmField val b = v_2()
    @JvmField val e = Worker(U3.c_2())
    @JvmField val q = E3.f_2()

    companion object {
        @JvmField
        val r = h_2()

        /** Checks the controller is set up before cached reports are handled. */
        @JvmStatic
        fun a(controller: m_2) {
            requireNotNull(controller.e)
        }
    }
}
