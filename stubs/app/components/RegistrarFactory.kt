// Stands in for Firebase's component factory under a made-up name: builds a component from the
// container that holds its dependencies.
package app.components

import O2.B0_2

interface RegistrarFactory {
    fun buildComponents(container: B0_2): Any?
}
