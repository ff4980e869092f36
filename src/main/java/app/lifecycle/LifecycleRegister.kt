package app.lifecycle

import app.activityresult.ComponentActivityRegister

/**
 * Gives the search screen the device location through the running activity's lifecycle. The
 * search view model only holds it.
 */
class LifecycleRegister(val activityTracker: ComponentActivityRegister)
