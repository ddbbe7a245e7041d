package app.zenrerex.search

import io.reactivex.rxjava3.functions.Function

/**
 * Whether the typed keyword has any text; GalmeRioViewModel2 turns it into the clear button's
 * visibility.
 */
object SearchInputMapper : Function<String, Boolean> {
    override fun apply(keyword: String): Boolean = keyword.isNotEmpty()
}
