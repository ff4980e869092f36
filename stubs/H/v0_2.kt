// Stand-in for Compose foundation's anchored-draggable settings under the obfuscated name H.v0_2: the positional
// and velocity thresholds, the snap and decay specs and the overscroll behaviour an anchored draggable state uses.
package H

class v0_2(
    @JvmField val positionalThreshold: Function1<*, *>,
    @JvmField val velocityThreshold: Function0<*>,
    @JvmField val snapAnimationSpec: Any?,
    @JvmField val decayAnimationSpec: Any?,
    @JvmField val confirmValueChange: Any?,
    mask: Int,
)
