// Stands in for Firebase components' DependencyCycleException: thrown when registered components depend on each
// other in a cycle.
package com.google.firebase.components

class DependencyCycleException(message: String) : RuntimeException(message)
