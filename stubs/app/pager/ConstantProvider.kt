// Stands in for a compiled Compose lambda under a made-up name: kind 29 is the home pager's page count,
// the page left of the desktop and the desktop (HomeScreenUi loads data on page 1).
package app.pager

class ConstantProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = 2
}
