// Stands in for kotlinx.serialization's SerializerCache (obfuscated name I8.p0_2), the type of the class-keyed
// serializer caches; no caller asks it for a serializer.
package I8

interface p0_2
