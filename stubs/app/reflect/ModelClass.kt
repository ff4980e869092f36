// Stands in for the Kotlin class of a view model under a made-up name.
package app.reflect

typealias ModelClass = kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>
