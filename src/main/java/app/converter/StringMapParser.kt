/*
 * Parses a JSON object string into Map<String, String> through an anonymous TypeToken; an empty
 * string returns an empty map without calling Gson.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import app.gson.GsonHolder

object StringMapParser {
    fun parseStringMap(value: String): Map<String, String> =
        if (value.isNotEmpty()) {
            object : TypeToken<Map<String, String>>() {
            }.let { typeToken -> GsonHolder.gson.fromJson(value, typeToken.type) }
        } else {
            emptyMap()
        }
}
