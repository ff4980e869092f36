// Stands in for an R8-merged lambda of the news source screen (obfuscated e6.a_2: the news view model and a kind):
// kind 0 is the resume handler, which loads the chosen source's news again; kind 1 the retry button, kind 2 the
// load-more button, each handing its event to the view model.
package e6

import app.news3.NewsViewModel
import ui.action.OnMoreClicked
import ui.action.OnRetryClicked

class a_2(private val viewModel: NewsViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> viewModel.loadNews(false)
        1 -> viewModel.onEvent(OnRetryClicked.INSTANCE)
        2 -> viewModel.onEvent(OnMoreClicked.INSTANCE)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
