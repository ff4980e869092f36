/*
 * Describes one about-screen row: an analytics id plus string resources for its title and link
 * target. The generated equals still compares all three properties, so the custom hashCode stays
 * consistent with it.
 */
package app.settings2

import androidx.annotation.StringRes

data class AboutItemViewModel(
    val clickAnalyticsId: String,
    @StringRes val titleRes: Int,
    @StringRes val destinationUrlRes: Int,
) {
    // Hashed and printed in titleRes, destinationUrlRes, clickAnalyticsId order
    override fun hashCode(): Int {
        // The result equals 961*titleRes + 31*destinationUrlRes + clickAnalyticsId.hashCode(),
        // wrapping on Int overflow; e.g. 1, 2 and an id hashing to 3 give 961 + 62 + 3 = 1026.
        var result = titleRes.hashCode()
        result = 31 * result + destinationUrlRes.hashCode()
        result = 31 * result + clickAnalyticsId.hashCode()
        return result
    }

    override fun toString(): String =
        "AboutItemViewModel(titleRes=$titleRes, destinationUrlRes=$destinationUrlRes, clickAnalyticsId=$clickAnalyticsId)"
}
