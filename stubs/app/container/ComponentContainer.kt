// Stand-in for Firebase components' ComponentContainer under a made-up name: hands out the component
// registered for a qualified type.
package app.container

import app.onboarding.tasks.QualifiedKey

interface ComponentContainer {
    fun <T> get(key: QualifiedKey<T>): T
}
