package app.lifecycle

/**
 * Gives the search screen the device location through the activity's lifecycle. The search view
 * model only holds it.
 */
class LifecycleRegister
