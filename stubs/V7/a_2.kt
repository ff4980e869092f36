// Stands in for Hilt's GeneratedComponent under its obfuscated name (V7.a_2); it is the real interface.
package V7

typealias a_2 = dagger.hilt.internal.GeneratedComponent
