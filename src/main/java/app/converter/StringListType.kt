package app.converter

import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken with List<String>; StringListParser uses StringListTypeToken instead.
 */
class StringListType : TypeToken<List<String>>()
