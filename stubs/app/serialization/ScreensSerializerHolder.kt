// Stands in for kotlinx.serialization's SealedClassSerializer under the made-up name the navigation routes' sealed
// descriptor builder uses (app.serialization.ScreensSerializerHolder): the same stand-in as SealedClassSerializer.
package app.serialization

typealias ScreensSerializerHolder = SealedClassSerializer<*>
