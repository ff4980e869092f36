// Stands in for the photo picker's compiled singleton lambdas under a made-up name: buttonLabel is the
// text button's row content. Its text is not known; the stand-in renderer draws nothing, so it only opens
// and closes its group.
package picker

object PickerContent {
    @JvmField val buttonLabel: Function3<Any?, Any?, Any?, Unit> = { _, composer, _ ->
        (composer as Q.o).W()
        composer.p(true)
    }
}
