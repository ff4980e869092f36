package app.animation.transition

/** The body of AnimationDefaults' shared composable lambda: an empty composable slot (composer, changed). */
object SpringContent : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {}
}
