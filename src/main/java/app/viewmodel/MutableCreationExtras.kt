/*
 * A CreationExtras whose entries start as a copy of another's and can be read or set by key.
 */
package app.viewmodel

@Suppress("ClassExposesJavaType")
class MutableCreationExtras( initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    operator fun  get(key: ExtraKey): Any? = extras[key]

    fun putExtra(key: ExtraKey, value: Any?) {
        extras[key] = value
    }
}
