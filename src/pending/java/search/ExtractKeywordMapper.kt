/*
 * Maps a SearchResponseAction to its keyword; any other input, null included, fails the cast.
 */
package search

object ExtractKeywordMapper : iu.i_2<Any?, Any?> {
    override fun apply(
        action: Any?
    ): Any? {
        return (action as SearchAction.SearchIdAction.SearchResponseAction).keyword
    }
}
