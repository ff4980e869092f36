// Stands in for the font request's result under a made-up name: the typeface, or a non-zero code
// when the request failed.
package fontload

import android.graphics.Typeface

class FontResult(@JvmField val typeface: Typeface?, @JvmField val resultCode: Int)
