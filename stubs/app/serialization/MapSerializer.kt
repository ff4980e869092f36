// Stands in for kotlinx.serialization's map serializer (LinkedHashMapSerializer) under its obfuscated name; the
// third argument is the merged class's kind. Hands on to the real MapSerializer.
package app.serialization

class MapSerializer<K, V>(
    keySerializer: kotlinx.serialization.KSerializer<K>,
    valueSerializer: kotlinx.serialization.KSerializer<V>,
    kind: Int
) : KSerializer<Map<K, V>>, kotlinx.serialization.KSerializer<Map<K, V>> by
    kotlinx.serialization.builtins.MapSerializer(keySerializer, valueSerializer)
