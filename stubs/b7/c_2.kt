// Stands in for the external search section's query effect (obfuscated name b7.c_2, a suspend lambda keyed on the
// search text): runs the gossip view model's typing action (meltavex.SearchQueryUpdater) with the text.
package b7

class c_2(private val viewModel: meltavex.MeltaVexViewModel, private val searchText: String, private val continuation: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        meltavex.SearchQueryUpdater(viewModel, searchText)()
        return Unit
    }
}
