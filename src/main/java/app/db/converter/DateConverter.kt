/*
 * Converts between OffsetDateTime and ISO-8601 text with an offset. Null passes through in both
 * directions, and parse and formatTimestamp are aliases of the other two methods.
 */
package app.db.converter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Room type converter: timestamps are stored as ISO-8601 text with their offset. */
object DateConverter {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    /**
     * Text without an offset does not match this formatter, so parsing it throws
     * DateTimeParseException.
     */
    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? = value?.let { FORMATTER.parse(it, OffsetDateTime::from) }

    @JvmStatic
    fun parse(value: String?): OffsetDateTime? = toOffsetDateTime(value)

    @JvmStatic
    fun fromDateTime(date: OffsetDateTime?): String? = date?.format(FORMATTER)

    @JvmStatic
    fun formatTimestamp(date: OffsetDateTime?): String? = fromDateTime(date)
}
