package app.converter

import mk.a_2
import provider.GsonHolder

object StringMapParser {
    fun parseStringMap(value: String): Map<String, String> =
        if (value.isNotEmpty()) {
            object : a_2<Map<String, String>>() {
            }.let { typeToken -> GsonHolder.gson.fromJson(value, typeToken.b) }
        } else {
            emptyMap()
        }
}
