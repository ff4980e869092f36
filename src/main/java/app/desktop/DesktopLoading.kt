package app.desktop

/**
 * Nothing loaded yet: no desktop has been read and no grid is known.
 */
object DesktopLoading : DesktopState() {
    override fun toString(): String = "Loading"
}
