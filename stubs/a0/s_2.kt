// Stands in for a drag-and-drop target's start predicate (obfuscated a0.s_2): given the start event, whether
// the target takes part.
package a0

typealias s_2 = (Any?) -> Any?
