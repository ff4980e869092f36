// Stands in for UiHelpers.OnboardingScreen's first effect (obfuscated name N6.c_2): once the screen is shown it
// turns visible on, which starts the fade-in.
package N6

class c_2(private val visible: Q.a0_2<Any?>, private val continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        visible.value = true
        return Unit
    }
}
