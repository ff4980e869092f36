// Stands in for Compose's TextAlign under a made-up package (3 is Center).
package style

@JvmInline
value class TextAlign(val value: Int)
