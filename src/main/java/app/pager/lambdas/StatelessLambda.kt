package app.pager.lambdas

import app.util4.AppUtils

/** Kind 11, whether a drag and drop may start on a page: only a drag that carries a desktop drag payload. */
class StatelessLambda(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean = AppUtils.getDragItemState(event as f0.b_2) != null
}
