// Stands in for kotlinx.serialization's @Serializable under the obfuscated name the route classes carry
// (their serializers are written out by hand).
package app.serialization

@Target(AnnotationTarget.CLASS)
annotation class Serializable2
