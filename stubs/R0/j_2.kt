// Stands in for a fixed Compose state (obfuscated name).
package R0

class j_2<T>(override val value: T) : Q.Y0_2<T>
