package app.desktop.home

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The drawer grid's top-apps lambdas in compiled form: kind 0 is a top-app cell's key by index
 * (topAppKey), kind 1 the full-line span of the line below the top apps (fullLineSpan).
 */
class AppItemKeyLambda(private val viewState: AppDrawerViewState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> topAppKey(viewState).invoke(p1 as Int)
        else -> fullLineSpan(viewState).invoke(p1 as LazyGridItemSpanScope)
    }
}
