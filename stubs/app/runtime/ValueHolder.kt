// Stands in for Compose's state value holder under a made-up name.
package app.runtime

interface ValueHolder {
    val value: Any?
}
