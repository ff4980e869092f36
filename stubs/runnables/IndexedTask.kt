// Stands in for a merged runnable class under a made-up name; kind 16 hands a fetched typeface
// to the font callback.
package runnables

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontRequestCallback

class IndexedTask(private val kind: Int, private val target: Any?, private val value: Any?, flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (target as FontRequestCallback).onTypefaceRetrieved(value as Typeface)
        }
    }
}
