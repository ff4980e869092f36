import android.content.pm.ShortcutInfo

/** An app shortcut's icon to load; [tag] tells apart icons of the same shortcut in the cache. */
data class ShortcutIconModel(
    val record: ShortcutInfo,
    val tag: Any?,
)
