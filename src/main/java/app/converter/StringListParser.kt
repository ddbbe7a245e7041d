/*
 * Parses a JSON array string into List<String> using StringListTypeToken's type and the shared
 * Gson.
 */
package app.converter

import app.gson.GsonHolder

class StringListParser {
    private val gson = GsonHolder.gson

    fun parseStringList(value: String): List<String> = gson.fromJson(value, StringListTypeToken().type)
}
