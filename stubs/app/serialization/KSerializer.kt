// Stands in for kotlinx.serialization's KSerializer under the obfuscated name the route classes use.
package app.serialization

interface KSerializer<T> : kotlinx.serialization.KSerializer<T>
