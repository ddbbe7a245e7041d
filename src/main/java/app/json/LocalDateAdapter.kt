/*
 * Converts LocalDate to and from a JSON string in ISO local-date form (year-month-day, no time or
 * zone). Formatting and parsing use the same ISO layout, so a written value reads back unchanged.
 */
package app.json

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    override fun serialize(src: LocalDate, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE.format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate {
        // LocalDate.parse defaults to ISO_LOCAL_DATE. Any other layout throws
        // DateTimeParseException, and a non-primitive element throws from asString.
        return LocalDate.parse(json.asString)
    }
}
