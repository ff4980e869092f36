// Stands in for kotlinx.coroutines' read-only shared flow (obfuscated name): the tree's asSharedFlow view,
// whose d is the flow it reads.
package x8

typealias O_2 = flow.ReadonlySharedFlow
