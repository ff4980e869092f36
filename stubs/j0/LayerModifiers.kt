// Stand-in for Compose UI's graphics-layer modifier nodes (obfuscated j0.l_2 and j0.Q_2): each places its
// content in a layer set up by its layer block (B, S).
package j0

/** SimpleGraphicsLayerModifier */
class l_2(@JvmField var B: Function1<*, *>)

/** BlockGraphicsLayerModifier */
class Q_2(@JvmField var S: Function1<*, *>)
