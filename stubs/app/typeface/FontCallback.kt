// Stands in for the font loader's result callback under a made-up name.
package app.typeface

import android.graphics.Typeface

fun interface FontCallback {
    fun onTypefaceReady(typeface: Typeface?)
}
