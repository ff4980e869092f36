// Stands in for kotlinx.serialization's ObjectSerializer under its shrunk name (I8.c0_2): b is the class annotations
// its descriptor carries.
package I8

class c0_2(@JvmField val b: List<Annotation> = emptyList())
