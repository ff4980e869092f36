// Stands in for kotlinx.coroutines' Flow under its obfuscated name (x8.i): the real Flow.
package x8

typealias i = kotlinx.coroutines.flow.Flow<Any?>
