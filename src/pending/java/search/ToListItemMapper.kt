package search

object ToListItemMapper : iu.i_2<Any?, Any?> {
    /**
     * The cast checks only that the input is a List; element types are not verified.
     */
    override fun apply(data: Any?): Any? {
        return SearchState.PelveViaResultsState(
            data as List<CreatorListDto>
        )
    }
}
