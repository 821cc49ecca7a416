/*
 * Converts ZonedTimestamp to and from Gson JSON. Writing produces a single string. Reading accepts
 * three forms: an object with millis and zone fields, a plain number of epoch seconds, or an
 * ISO-8601 offset date-time string.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit

class TimestampAdapter : JsonSerializer<ZonedTimestamp>,
  JsonDeserializer<ZonedTimestamp> {
  override fun serialize(
    src: ZonedTimestamp,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    // A timestamp whose millis report isUnset is written as the string "0", not in its normal text
    // form.
    if (src.millis.isUnset()) return JsonPrimitive("0")
    return JsonPrimitive(src.toString())
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): ZonedTimestamp {
    // The object form gives millis and zone directly, with no conversion.
    if (json is JsonObject) {
      val millis = json["millis"].asLong
      val zone = json["zone"].asString
      return ZonedTimestamp(millis, zone)
    }
    val str = json.asString
    // Plain numbers are epoch seconds
    val timestampWrapped = str.numberOrNull()
    if (timestampWrapped != null) {
      // Seconds become milliseconds, so "90" gives 90000.
      return ZonedTimestamp(TimeUnit.SECONDS.toMillis(timestampWrapped.toLong()))
    }
    return try {
      val offsetDateTime = OffsetDateTime.parse(str)
      // toEpochSecond drops any fraction of a second, so the millis are always whole seconds. The
      // zone is the parsed offset's id, such as "Z" or "+02:00".
      ZonedTimestamp(
        TimeUnit.SECONDS.toMillis(offsetDateTime.toEpochSecond()),
        offsetDateTime.toZonedDateTime().zone.id
      )
    } catch (e: DateTimeParseException) {
      // Text that cannot be parsed falls back to the no-argument timestamp instead of throwing.
      ZonedTimestamp()
    }
  }
}
