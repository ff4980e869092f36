// Stands in for Play services' measurement (analytics) service internals under a made-up name: the manager's started check.
package app.guards

object Guards {
    @JvmStatic
    fun check(component: Any?) {
        if (component == null) throw IllegalStateException("Not initialized")
    }
}
