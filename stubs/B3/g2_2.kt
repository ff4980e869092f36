// Stands in for Play services' measurement event logger (obfuscated name).
package B3

import android.os.Bundle

interface g2_2 {
    fun j(appId: String?, name: String, bundle: Bundle)
}
