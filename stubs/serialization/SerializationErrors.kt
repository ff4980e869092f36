// Stands in for kotlinx.serialization's internal polymorphic-lookup errors under a made-up name.
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

object SerializationErrors {
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
            else "Serializer for subclass '$subClassName' is not found $scope."
        )
    }
}
