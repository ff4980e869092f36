package app.desktop.home

/** An installed app's content type in the drawer grid: none, as items() gives by default. */
class InstalledAppKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField val INSTANCE = InstalledAppKeyLambda()
    }
}
