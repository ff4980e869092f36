// Stands in for Compose UI's Painter under its obfuscated name (n0.b_2). The stand-in renderer paints nothing.
package n0

abstract class b_2
