// Stands in for the standard library's KClass-to-Class mapping (JvmClassMappingKt) under a made-up name.
package app.util3

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

object ClassMapping {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun javaClassOf(modelClass: KClass<out ViewModel>): Class<ViewModel> = modelClass.java as Class<ViewModel>
}
