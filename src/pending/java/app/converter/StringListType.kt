package app.converter

import mk.a_2

/**
 * Subclass of a_2 with List<String>; StringListParser uses StringListTypeToken instead.
 */
class StringListType : a_2<List<String>>()
