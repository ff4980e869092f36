// Stands in for the image composables' model-equality composition local under its obfuscated name, on
// the toolkit stand-in's CompositionLocal.
package app.image

import Q.CompositionLocal

object ImageLocals {
    @JvmField val current = CompositionLocal<Any> { DefaultModelEquality }
}
