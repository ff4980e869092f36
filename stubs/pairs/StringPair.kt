// Stands in for a pair class under a made-up name.
package pairs

data class StringPair<A, B>(val first: A, val second: B)
