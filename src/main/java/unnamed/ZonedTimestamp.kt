/*
 * Stores an instant as epoch milliseconds plus a zone id string, both Gson-serialized under fixed
 * names. Every formatter, calendar field and day check converts through toLocalDateTime in that
 * zone. ZoneId.of parses the zone on each call, so an invalid zone string throws when the
 * timestamp is used, not when it is constructed. A millis of 0 counts as unset.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class ZonedTimestamp(
    @SerializedName("millis")
    val millis: Long = 0L,

    @SerializedName("zone")
    val zone: String = TimeZones.defaultZone()
) {

    /**
     * Zero is the unset marker, so a timestamp exactly at the epoch also reads as unset.
     */
    fun hasTime() = millis != 0L

    /** [hasTime] under the name rows call it. */
    fun isSet() = hasTime()

    fun time() = millis

    /** [formatShortDateTime] under the name the receipt calls. */
    fun format(): String = formatShortDateTime()

    fun formatTime(): String = DateTimeFormatter.ofPattern("HH:mm").format(toLocalDateTime())!!

    fun formatMonthYear(): String = toLocalDateTime().format(DateTimeFormatter.ofPattern("MMMM yyyy").withLocale(Locale.getDefault()))!!

    fun formatDate(): String = toLocalDateTime().format(DateTimeFormatter.ofPattern("dd/MM/yyyy").withLocale(Locale.getDefault()))!!

    fun formatShortDateTime(): String = toLocalDateTime().format(DateTimeFormatter.ofPattern("dd.MM.yy - HH:mm").withLocale(Locale.getDefault()))!!

    fun getYear(): Int = toLocalDateTime().year

    fun getMonth(): Int = toLocalDateTime().monthValue

    fun getDayOfMonth(): Int = toLocalDateTime().dayOfMonth

    fun getDayOfYear(): Int = toLocalDateTime().dayOfYear

    /**
     * Compares year and day of year against the current moment in this timestamp's own zone, not
     * the device zone.
     */
    fun isToday(): Boolean {
        val now = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), toZoneId())
        return getYear() == now.year && getDayOfYear() == now.dayOfYear
    }

    fun isYesterday(): Boolean {
        // Subtracts exactly 24 hours in milliseconds before taking the calendar day. Around a
        // daylight-saving change, that can land on a different day than the previous calendar
        // date.
        val now = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)), toZoneId())
        return getYear() == now.year && getDayOfYear() == now.dayOfYear
    }

    fun isTomorrow(): Boolean {
        val now = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)), toZoneId())
        return getYear() == now.year && getDayOfYear() == now.dayOfYear
    }

    fun toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), toZoneId())

    fun toInstant(): Instant = Instant.ofEpochMilli(millis)

    fun toZoneId(): ZoneId = ZoneId.of(zone)

    override fun toString(): String {
        // If conversion fails, for example because the zone id cannot be parsed, toString formats
        // epoch 0 in TimeZones.defaultZone() instead of throwing.
        val time: OffsetDateTime = try {
            OffsetDateTime.ofInstant(toInstant(), toZoneId())
        } catch (all: Exception) {
            val timestamp = ZonedTimestamp(0)
            OffsetDateTime.ofInstant(timestamp.toInstant(), timestamp.toZoneId())
        }

        return time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZonedTimestamp) return false
        if (millis != other.millis) return false
        if (zone != other.zone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = millis.hashCode()
        result = 31 * result + zone.hashCode()
        return result
    }

    companion object {
        /**
         * Truncates to whole seconds because epochSecond drops the fraction, e.g. 12:00:00.750
         * becomes 12:00:00.000.
         */
        fun now() = ZonedTimestamp(TimeUnit.SECONDS.toMillis(Instant.now().epochSecond), TimeZones.defaultZone())
    }
}
