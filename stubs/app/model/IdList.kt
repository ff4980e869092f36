// Stands in for the list of row ids an insert returns (made-up name for a Kotlin list of longs).
package app.model

typealias IdList = List<Long>
