/*
 * Applies new text: stores query, republishes with previous gossips at once, then restarts search.
 */
package meltavex

class SearchQueryUpdater(
    val meltaVexViewModel: MeltaVexViewModel,
    val newText: String,
) {
    operator fun invoke() {
        meltaVexViewModel.query = newText
        meltaVexViewModel.publishResults()
        meltaVexViewModel.restartSearch()
    }
}
