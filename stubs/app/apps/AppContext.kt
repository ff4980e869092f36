// Stands in for Compose foundation's stylus-handwriting modifier node under the made-up name app.apps.AppContext:
// isOnShade is whether its text field has focus (a stylus press outside the bounds is then still followed on the
// first pass); shouldContinue runs the handwriting callback, which tells whether handwriting took the gesture.
package app.apps

open class AppContext(@JvmField var isOnShade: Boolean, private val onHandwriting: () -> Boolean) {
    fun shouldContinue(): Boolean = onHandwriting()
}
