// Stands in for Compose's ResourceFont under a made-up package: a font from an Android resource id.
package fonts

class FontResource(
    @JvmField val resId: Int,
    @JvmField val weight: FontWeight,
    @JvmField val style: Int,
    @JvmField val variationSettings: FontVariationSettings,
    @JvmField val loadingStrategy: Int
)
