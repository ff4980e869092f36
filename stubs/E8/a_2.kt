// Stands in for kotlinx.serialization's KSerializer under its shrunk name (E8.a_2).
package E8

typealias a_2 = kotlinx.serialization.KSerializer<Any?>
