// Stands in for the image loader (f2.m_2) and its implementation (f2.u_2) under their shrunk names. b executes a
// request: a drawable, bitmap or drawable resource id is loaded as it is, a file path or File is decoded; what
// can't be loaded gives an error result without an error image.
package f2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import java.io.File

interface m_2

class u_2 : m_2 {
    suspend fun b(request: t2.g_2): Any = try {
        val image = when (val data = request.data) {
            is Drawable -> DrawableImage(data)
            is Bitmap -> BitmapImage(data)
            is Int -> DrawableImage(request.a.resources.getDrawable(data, request.a.theme))
            is String, is File -> BitmapFactory.decodeFile(data.toString())?.let(::BitmapImage)
                ?: throw IllegalStateException("Cannot decode $data")
            else -> throw IllegalArgumentException("No loader for $data")
        }
        t2.o(image, request)
    } catch (e: Exception) {
        t2.c_2(null, request, e)
    }
}
