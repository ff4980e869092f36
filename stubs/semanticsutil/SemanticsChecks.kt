// Stands in for Compose's semantics eligibility check under a made-up name: a node counts once it
// is attached to a laid-out node.
package semanticsutil

import semantics.SemanticsNode

object SemanticsChecks {
    @JvmStatic
    fun isEligible(node: SemanticsNode): Boolean = node.isAttached
}
