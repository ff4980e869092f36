// Stands in for the image loader's decoder types under their shrunk names: the decoder interface
// (i2.j_2), the image source (i2.p_2: a buffered byte source that is closed after use) and the
// platform bitmap decoder (i2.m_2), whose blocking decode reads the source through BitmapFactory.
package i2

import android.graphics.BitmapFactory
import app.image.decode.DecodeResult
import java.io.IOException

interface j_2 {
    suspend fun a(): DecodeResult
}

interface p_2 : AutoCloseable {
    /** The source's bytes. */
    fun K(): b9.j_2

    /** The source's bytes, as okio's source. */
    fun readSource(): okio.BufferedSource = K().source

    /** The file system the source's file lives in. */
    fun A(): b9.n_2 = b9.n_2.d

    /** Where the bytes came from (asset, content, resource, buffer), if known. */
    fun F(): O4.a_2? = null

    /** The source's file, when it is one. */
    fun B(): b9.y_2? = null
}

class m_2(val source: p_2, val options: t2.m_2) {
    /** Decodes the whole source at its own size and closes it; unreadable data throws IOException. */
    fun decode(): DecodeResult = source.use {
        val bitmap = BitmapFactory.decodeStream(it.K().source.inputStream())
            ?: throw IOException("BitmapFactory could not decode the source")
        DecodeResult(f2.n_2.d(bitmap), isSampled = false)
    }
}
