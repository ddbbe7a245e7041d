package app.converter

import mk.a_2

/**
 * Its b is passed to Gson by StringListParser.parseStringList as the target type.
 */
class StringListTypeToken : a_2<List<String>>()
