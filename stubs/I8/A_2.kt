// Stands in for kotlinx.serialization's EnumDescriptor under its shrunk name (I8.A_2): a plugin descriptor with one
// element per enum value.
package I8

class A_2(serialName: String, elementsCount: Int) : h0_2(serialName, elementsCount)
