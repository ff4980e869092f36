// Stands in for the serializer cache's entry under a made-up name: the serializer made for one class.
package typecache

import serial.TypeSerializer

class CachedValue(@JvmField val value: TypeSerializer)
