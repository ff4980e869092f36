// Stands in for androidx core's ResourcesCompat font loading under a made-up name: loads the font
// resource through the platform and tells the callback.
package app.font

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import app.text.FontCallback

object FontLoader {
    @JvmStatic
    fun loadFont(context: Context, id: Int, value: TypedValue, style: Int, callback: FontCallback?, isRequestFromLayoutInflator: Boolean): Typeface? {
        context.resources.getValue(id, value, true)
        val typeface = try {
            Typeface.create(context.resources.getFont(id), style)
        } catch (e: Resources.NotFoundException) {
            null
        }
        if (typeface != null) callback?.onFontRetrieved(typeface) else callback?.onFontRetrievalFailed(-3)
        return typeface
    }
}
