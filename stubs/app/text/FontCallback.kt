// Stands in for androidx core's ResourcesCompat.FontCallback under a made-up name.
package app.text

import android.graphics.Typeface

abstract class FontCallback {
    abstract fun onFontRetrieved(typeface: Typeface)

    abstract fun onFontRetrievalFailed(reason: Int)
}
