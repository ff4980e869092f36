package app.settings.ui

/**
 * A settings row's click: hands the row's [value] to [callback]. Kind 3 is a row of the
 * settings list, whose value is its label.
 */
class SettingClickLambda(
    private val callback: Function1<*, *>,
    private val value: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
