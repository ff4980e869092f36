/*
 * Creates one HttpRequestBuilder(0) when the object is first accessed and publishes it as module
 * only after its five registry maps are assigned.
 */
package app.serialization2

import app.db.HttpRequestBuilder

object SerializationModules {

    val module: HttpRequestBuilder

    init {
        // Module whose registries are all empty
        val builder = HttpRequestBuilder(0)
        builder.class2ContextualFactory = emptyMap()
        builder.polyBase2Serializers = emptyMap()
        builder.polyBase2DefaultSerializerProvider = emptyMap()
        builder.polyBase2NamedSerializers = emptyMap()
        builder.polyBase2DefaultDeserializerProvider = emptyMap()
        module = builder
    }
}
