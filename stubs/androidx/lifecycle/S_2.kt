// Stands in for androidx lifecycle's ViewModel under its obfuscated name S_2: the served one, whose
// onCleared runs m().
package androidx.lifecycle

abstract class S_2 : ViewModel() {
    open fun m() {}

    override fun onCleared() = m()
}
