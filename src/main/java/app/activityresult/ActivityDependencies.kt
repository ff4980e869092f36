/*
 * Bundles an activity register and an activity-result helper into one value.
 */
package app.activityresult

class ActivityDependencies(
    val componentActivityRegister: ComponentActivityRegister,
    val activityResultHelper: ActivityResultHelper,
)
