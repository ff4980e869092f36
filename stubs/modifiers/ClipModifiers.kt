// Stands in for Compose's Modifier.clip under a made-up package: records the shape on the chain.
package modifiers

object ClipModifiers {
    @JvmStatic
    fun clip(modifier: c0.o, shape: j0.P_2): c0.o = c0.modifierOf("clip", arrayOf(modifier, shape))
}
