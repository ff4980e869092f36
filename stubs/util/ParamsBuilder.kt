// Stands in for Firebase Analytics' parameters builder (obfuscated name): collects an event's
// parameters in a Bundle.
package util

import android.os.Bundle

class ParamsBuilder(val kind: Int) {
    val bundle: Any = Bundle()
}
