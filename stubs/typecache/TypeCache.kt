// Stands in for the serialization library's per-class serializer cache under a made-up name.
package typecache

import serial.TypeSerializer
import typekey.TypeKey

interface TypeCache {
    fun invoke(key: TypeKey): TypeSerializer
}
