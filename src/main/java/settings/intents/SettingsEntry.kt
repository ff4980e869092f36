package settings.intents

import java.io.Serializable

/**
 * One settings screen the search can open: the android.settings action that opens it, its title,
 * summary and icon resources, and the API level it needs (0 for any).
 */
class SettingsEntry(
    val action: String,
    val titleRes: Int,
    val summaryRes: Int?,
    val iconRes: Int,
    val minSdk: Int,
) : Serializable {
    /**
     * The catalogue's compiled form: [defaults] has bit 4 set when the summary was left out and
     * bit 16 when the API level was, and the catalogue passes null and 0 in those places.
     */
    constructor(action: String, titleRes: Int, summaryRes: Int?, iconRes: Int, minSdk: Int, defaults: Int) :
        this(action, titleRes, summaryRes.takeIf { defaults and 4 == 0 }, iconRes, if (defaults and 16 == 0) minSdk else 0)

    /** The title and summary text the search matches; a catalogue row has none until it is resolved. */
    var title: String = ""
        private set
    var summary: String? = null
        private set

    /** A catalogue row resolved for searching: its action, title and summary text, and icon. */
    constructor(action: String, title: String, summary: String?, iconRes: Int) : this(action, 0, null, iconRes, 0) {
        this.title = title
        this.summary = summary
    }
}
