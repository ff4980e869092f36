package mapper

import ShortcutIconModel
import app.icon.AppIconFetchModel
import coil3.key.Keyer
import coil3.request.Options

/**
 * Memory-cache keys of the launcher's own image models: kind 3 keys an app icon, kind 4 a
 * shortcut icon.
 */
class ResourceMapper<T : Any>(val kind: Int) : Keyer<T> {
    override fun key(data: T, options: Options): String? =
        when (kind) {
            3 -> {
                data as AppIconFetchModel
                "${data.packageName}${data.versionCode}${data.iconShape}"
            }
            else -> {
                data as ShortcutIconModel
                "${data.record.id}${data.record.lastChangedTimestamp}${data.tag}"
            }
        }
}
