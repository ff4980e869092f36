// Stands in for a handler that runs the tasks posted to it (obfuscated name).
package N4

interface h_2 {
    fun f(task: Runnable)
}
