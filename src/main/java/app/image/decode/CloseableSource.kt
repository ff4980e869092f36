/*
 * Wraps a nullable source with its type and optional data source. A lock guards the closed flag,
 * and once close() has run every call to K() or B() fails with IllegalStateException.
 */
package app.image.decode

class CloseableSource(
    val sourceOrNull: b9.j_2?,
    val type: b9.n_2,
    val dataSource: O4.a_2?
) : i2.p_2 {

    var isClosed = false
    val lock = Any()

    override fun A(): b9.n_2 = type

    override fun F(): O4.a_2? = dataSource

    override fun K(): b9.j_2 = synchronized(lock) {
        check(!isClosed) { "closed" }
        // Throws NullPointerException when the instance was built without a source.
        sourceOrNull!!
    }

    override fun B(): b9.y_2? {
        synchronized(lock) {
            check(!isClosed) { "closed" }
        }
        return null
    }

    override fun close() = synchronized(lock) {
        // The flag is set before the source is closed, so the wrapper counts as closed even if
        // closing throws.
        isClosed = true

        val source = sourceOrNull
        if (source != null) {
            try {
                source.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Checked exceptions while closing are ignored.
            }
        }
    }
}
