/*
 * A key whose equality uses both theme and resource id; toString prints both.
 */
package app.imagecache

import android.content.res.Resources

data class ThemeResourceKey(
    val theme: Resources.Theme,
    val resourceId: Int,
) {
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
