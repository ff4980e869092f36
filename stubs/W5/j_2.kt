// Stands in for kotlinx.serialization's ConcurrentHashMapCache (obfuscated name W5.j_2): the serializer cache used
// where ClassValue is missing, holding its compute function.
package W5

class j_2(@JvmField val compute: Function1<*, *>) : I8.p0_2
