// Stands in for androidx.activity-compose's LocalActivityResultRegistryOwner under a made-up name: none
// unless provided.
package activityresult

object ActivityResultLocals {
    @JvmField val registryOwner = Q.CompositionLocal<androidx.activity.result.ActivityResultRegistryOwner?> { null }
}
