// Stands in for the UI toolkit's colour filter under a made-up name: it holds the platform filter a
// paint is given.
package graphics

import android.graphics.BlendModeColorFilter

class ColorFilterHolder(@JvmField val blendFilter: BlendModeColorFilter?)
