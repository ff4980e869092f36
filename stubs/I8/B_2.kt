// Stands in for kotlinx.serialization's EnumSerializer under its shrunk name (I8.B_2): a is the enum's values, which
// its descriptor lists as elements.
package I8

class B_2(@JvmField val a: Array<out Enum<*>>)
