// Stands in for Compose's Color under a made-up package: the same boxed colour as j0.r_2.
package paint

typealias Color = j0.r_2
