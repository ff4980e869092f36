// Stands in for the crash reporter's analytics receiver (obfuscated name): a holds the measurement
// connection, whose e is the measurement service.
package K3

class b_2(@JvmField val a: Connection) {
    class Connection(@JvmField val e: Any?)
}
