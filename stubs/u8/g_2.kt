// Stands in for a coroutine continuation (obfuscated name): i resumes it with a boxed result.
package u8

interface g_2<T> {
    fun i(result: Any?)
}
