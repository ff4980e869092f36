// Stands in for the serialization converter's serializer holder (obfuscated name): e is the format.
package W5

class e_2(@JvmField val e: Any?)
