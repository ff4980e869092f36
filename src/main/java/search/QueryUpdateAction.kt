/*
 * Saves the search text on the view model; trending stays visible only while the query is empty.
 */
package search

    //Actions
internal class QueryUpdateAction(val newText: String, val viewModel: SearchViewModel) {
    operator fun invoke(){

        this.viewModel.query = newText
        this.viewModel.state.updateState {
            it.copy(isVisible = viewModel.query.isEmpty())
        }
    }
}
