package app.converter

import com.google.gson.reflect.TypeToken

/**
 * Its b is passed to Gson by StringListParser.parseStringList as the target type.
 */
class StringListTypeToken : TypeToken<List<String>>()
