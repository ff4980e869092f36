// Stand-in for kotlinx.serialization's empty serializers module under its obfuscated name (L8.a_2.a).
package L8

object a_2 {
    @JvmField val a: kotlinx.serialization.modules.SerializersModule = kotlinx.serialization.modules.EmptySerializersModule()
}
