// Stands in for Play services' measurement logging task (obfuscated name): hands the event on to
// the logger it was made with.
package B3

import android.os.Bundle

class F0_2(val logger: Any?, val appId: String?, val name: String, val bundle: Bundle, val kind: Int) : Runnable {
    var logged = false

    override fun run() {
        logged = true
    }
}
