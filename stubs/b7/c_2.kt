// Stands in for the external search section's query effect (obfuscated name b7.c_2, a suspend lambda keyed on the
// search text): hands the text to the gossip view model as its query and searches again.
package b7

class c_2(private val viewModel: meltavex.MeltaVexViewModel, private val searchText: String, private val continuation: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.query = searchText
        viewModel.restartSearch()
        return Unit
    }
}
