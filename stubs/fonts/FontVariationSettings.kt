// Stands in for Compose's FontVariation.Settings under a made-up package: no variation axes set.
package fonts

class FontVariationSettings
