// Stands in for the concurrency library's future under its obfuscated name (H3.d_2): a java.util.concurrent Future.
package H3

typealias d_2 = java.util.concurrent.Future<*>
