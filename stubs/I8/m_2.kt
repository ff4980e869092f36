// Stands in for kotlinx.serialization's platform flag (obfuscated name I8.m_2.a): whether java.lang.ClassValue is
// there, so the serializer caches key their entries by ClassValue rather than by a concurrent map.
package I8

object m_2 {
    @JvmField val a: Boolean = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess
}
