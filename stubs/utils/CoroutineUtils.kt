// Stands in for Hilt's EntryPoints.get on a component under a made-up name: a component is its own
// entry point.
package utils

object CoroutineUtils {
    @JvmStatic
    fun getEntryPoint(component: Any, entryPoint: Class<*>): Any = component
}
