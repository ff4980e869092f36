// Stands in for Hilt's component-holder interface (made-up name): what the application gives
// its component through, as Hilt's entry points read it.
package holders


interface CookieCallback : ComponentManagerOwner {
    fun component(): Any

    override fun generatedComponent(): Any = component()
}
