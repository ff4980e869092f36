// Stands in for Firebase's component factory under an obfuscated name (N3.f_2): builds a component from
// the container that holds its dependencies.
package N3

import O2.B0_2

interface f_2<T> {
    fun b(container: B0_2): T
}
