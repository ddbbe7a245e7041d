/*
 * Passes any item only while the view model's searchResult still holds no value; the item itself
 * is ignored.
 */
package app.zenrerex.search

class NoSearchResultFilter(private val viewModel: GalmeRioViewModel2): io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(t: Any): Boolean {
        return viewModel.searchResult.value == null
    }
}
