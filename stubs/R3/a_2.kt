// Stands in for the crash reporter's analytics event handler (obfuscated name).
package R3

import android.os.Bundle

interface a_2 {
    fun i(bundle: Bundle)
}
