// Stand-in for Compose foundation's pager under the made-up package paging: PagingState is PagerState, and
// InputBlocker.scrollToIndex is the compiled PagerState.animateScrollToPage call with its defaults; hands on to
// the pager stand-in.
package paging

typealias PagingState = androidx.compose.foundation.pager.PagerState

object InputBlocker {
    @JvmStatic
    suspend fun scrollToIndex(state: PagingState, page: Int) = state.animateScrollToPage(page)
}
