// Stand-in for Compose UI's modifier nodes under made-up names (package modifier): DelegatableNode and the
// Modifier.Node base class (BaseKeyView), which is the c0.n_2 node of the obfuscated callers.
package modifier

/** DelegatableNode: a node that is part of a modifier chain. */
interface DelegatableNode

/** Modifier.Node */
open class BaseKeyView : c0.n_2(), DelegatableNode {
    /** Whether the node is drawn again when what it read changes. */
    open val shouldAutoInvalidate: Boolean get() = true
}
