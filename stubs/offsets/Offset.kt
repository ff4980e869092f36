// Stands in for Compose's Offset under a made-up package: x and y packed into one Long.
package offsets

@JvmInline
value class Offset(val packedValue: Long)
