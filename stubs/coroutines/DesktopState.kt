// Stands in for androidx.activity's back callback state (made-up name): whether it is enabled and
// who hears of changes.
package coroutines

class DesktopState(var isEnabled: Boolean) {
    var listener: (() -> Unit)? = null
}
