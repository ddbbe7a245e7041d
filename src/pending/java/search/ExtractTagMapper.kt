package search

object ExtractTagMapper : iu.i_2<Any?, Any?> {
    override fun apply(action: Any?): Any? {
        // Yields the id of the clicked creator title; any other action throws.
        return (action as SearchAction.CreatorTitleClicked).id
    }
}
