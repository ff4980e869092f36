// Stands in for the DeepRecursiveScope in which kotlinx.serialization's JSON tree reader reads nested elements
// (made-up name app.flow.ValueCollector): callRecursive reads the next element through the function it was made
// with, as the reader's deep-recursive function does.
package app.flow

class ValueCollector(private val readNext: suspend (ValueCollector) -> Any?) {
    suspend fun callRecursive(value: Unit): Any? = readNext(this)
}
