package unnamed

import android.content.Context
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Dates of carts, timeslots and incidents as the screens show them, in the timestamp's own zone
 * and the device locale.
 */
object DateFormatHelper {
    private fun ZonedTimestamp.format(formatter: DateTimeFormatter): String =
        toLocalDateTime().format(formatter.withLocale(Locale.getDefault()))

    /** Date and time, e.g. "Jun 12, 2024, 5:30 PM". */
    fun format(context: Context, timestamp: ZonedTimestamp): String =
        timestamp.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

    /** e.g. "12/06/2024". */
    fun formatDate(timestamp: ZonedTimestamp): String = timestamp.formatDate()

    fun formatDate(context: Context, timestamp: ZonedTimestamp): String = formatDate(timestamp)

    /** The day of a date-and-time line, e.g. "Jun 12, 2024". */
    fun formatDateTime(context: Context, timestamp: ZonedTimestamp): String =
        timestamp.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

    /** e.g. "Wednesday 12 June". */
    fun formatFullDate(context: Context, timestamp: ZonedTimestamp): String =
        timestamp.format(DateTimeFormatter.ofPattern("EEEE d MMMM"))

    /** e.g. "Wed 12 Jun". */
    fun formatShortDate(context: Context, timestamp: ZonedTimestamp): String =
        timestamp.format(DateTimeFormatter.ofPattern("EEE d MMM"))
}
