// Stands in for kotlinx.coroutines' ThreadState (internal; obfuscated name z8.x_2), the accumulator of the
// thread-context fold; its one caller only passes it through.
package z8

class x_2
