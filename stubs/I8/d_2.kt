// Stands in for kotlinx.serialization's collection serializers (obfuscated name I8.d_2: the element serializer and
// a kind): kind 2 is a set, any other kind a list; the work hands on to the real serializers.
package I8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer

@Suppress("UNCHECKED_CAST")
class d_2(element: KSerializer<Any?>, kind: Int) :
    KSerializer<Any?> by (if (kind == 2) SetSerializer(element) else ListSerializer(element)) as KSerializer<Any?>
