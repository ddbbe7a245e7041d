/*
 * Converts ZonedDateTime to and from a JSON string in ISO zoned form: date-time, offset and, for
 * region zones, the zone id in brackets. Parsing uses the same default ISO zoned format, so values
 * round-trip.
 */
package app.json

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime {
        // ZonedDateTime.parse defaults to ISO_ZONED_DATE_TIME. A string without an offset throws
        // DateTimeParseException.
        return ZonedDateTime.parse(json.asString)
    }
}
