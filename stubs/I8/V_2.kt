// Stands in for kotlinx.serialization's key-value serializers (obfuscated name I8.V_2: key and value serializers and
// a kind): kind 0 is a Map.Entry, 1 a Pair; the work hands on to the real serializers.
package I8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer

@Suppress("UNCHECKED_CAST")
class V_2(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int) :
    KSerializer<Any?> by (if (kind == 0) MapEntrySerializer(key, value) else PairSerializer(key, value)) as KSerializer<Any?>
