// Stand-in for the navigation library's destinations under the made-up names of app.ui: a destination is the
// one app.navigation.MatchedItem stands for, and a graph (CandidateSource) leads to its start destination.
package app.ui

typealias MatchedItem = app.navigation.MatchedItem

/** NavGraph: a destination holding others, entered at its start destination. */
open class CandidateSource(@JvmField var startDestination: MatchedItem? = null) : MatchedItem()

object CandidateLambdas {
    /** The next step towards a graph's leaf start destination: a graph's start destination, else null. */
    @JvmField val next: (Any) -> Any? = { (it as? CandidateSource)?.startDestination }
}
