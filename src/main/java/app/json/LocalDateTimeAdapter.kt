/*
 * Converts LocalDateTime to and from a JSON string in ISO local date-time form, with date and time
 * joined by 'T' and no offset or zone. Serialization and parsing share the ISO layout, so values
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
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    override fun serialize(src: LocalDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        // LocalDateTime.parse defaults to ISO_LOCAL_DATE_TIME. Text carrying an offset or zone
        // does not match and throws DateTimeParseException.
        return LocalDateTime.parse(json.asString)
    }
}
