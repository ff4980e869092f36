/*
 * Describes an app icon by package, version code, drawable and shape, and can be serialized with
 * Java serialization. The drawable is transient, so it is left out of the serialized form and is
 * null after deserialization.
 */
package app.apps2

import android.graphics.drawable.Drawable
import app.icon.IconShape
import java.io.Serializable

class AppIconUiModel(
    val versionCode: Long,
    @Transient val icon: Drawable?,
    val packageName: String,
    val iconShape: IconShape
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppIconUiModel) return false

        if (packageName != other.packageName) return false
        if (versionCode != other.versionCode) return false
        // After deserialization icon is null, so a restored model equals another only if that
        // one's icon is null too.
        if (icon != other.icon) return false
        if (iconShape != other.iconShape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + versionCode.hashCode()
        // A null drawable adds 0, which keeps the hash consistent with equals when both icons are
        // null.
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + iconShape.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppIconUiModel(" +
                "packageName=$packageName, " +
                "versionCode=$versionCode, " +
                "icon=$icon, " +
                "iconShape=$iconShape" +
                ")"
    }
}
