// Stand-in for the Compose members of the R8-merged class a.a_2: rememberSaveable and a loading indicator. The stand-in has no saved
// instance state to restore from, so the value is made by init and kept while the inputs stay equal.
package a

object a_2 {
    /** rememberSaveable(inputs, saver, init, composer, changed, defaults) */
    @JvmStatic fun N(inputs: Array<*>, saver: Any?, init: Function0<*>, composer: Q.o, changed: Int, defaults: Int): Any? {
        var invalid = false
        for (input in inputs) invalid = composer.f(input) or invalid
        val cached = composer.H()
        if (!invalid && cached !== Q.k_2.a) return cached
        return init.invoke().also { composer.c0(it) }
    }

    /** The app's full-screen loading indicator (modifier, composer, changed, defaults): draws nothing. */
    @JvmStatic fun k(modifier: c0.o?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }

    /**
     * LottieAnimation(composition, modifier, ...) in compiled form: the stand-in player draws nothing, so only
     * its node's group is opened.
     */
    @JvmStatic fun l(composition: z2.a_2?, modifier: c0.o?, isPlaying: Boolean, restartOnPlay: Boolean, speed: Float,
                     iterations: Int, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean,
                     enableMergePaths: Boolean, renderMode: Int, reverseOnRepeat: Boolean, maintainOriginalImageBounds: Boolean,
                     dynamicProperties: Any?, contentScale: Any?, clipToCompositionBounds: Boolean, clipTextToBoundingBox: Any?,
                     composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }

    /** lazyLayoutBeyondBoundsModifier(...): recorded on the modifier; the stand-in lays out nothing beyond bounds. */
    @JvmStatic fun I(modifier: c0.o, state: Any?, beyondBoundsInfo: Any?, reverseLayout: Boolean, layoutDirection: Any?,
                     orientation: Any?, enabled: Boolean, composer: Q.o, changed: Int): c0.o =
        modifier.e(c0.Element("beyondBounds", state, orientation, enabled))

    /** TextUnit.isUnspecified: a packed text unit whose type bits are 0. */
    @JvmStatic fun H(unit: Long): Boolean = (unit and 0xff00000000L) == 0L

    /** The app's editable grid (page index, grid size, edit and drag flags, drag-and-drop callbacks, modifier, items,
     *  drop target, content, composer, changed words, defaults): composes the content in the grid's scope
     *  (app.ui2.EditableGridScope); the stand-in receives no drag events. */
    @JvmStatic fun d(index: Int, gridSize: Any?, isEditMode: Boolean, isDragInProgress: Boolean, onTargetEntered: Function2<*, *, *>,
                     onTargetExited: Function2<*, *, *>, exitEditMode: Function1<*, *>, onDragStarted: Function1<*, *>,
                     onDragSessionEnded: Function0<*>, shouldStart: Function1<*, *>, onDropped: Function2<*, *, *>, modifier: c0.o?,
                     items: List<*>, dropTarget: Any?, content: Any?, composer: Q.o, changed: Int, changed1: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer, app.ui2.EditableGridScope.Instance)
        composer.p(true)
    }
}
