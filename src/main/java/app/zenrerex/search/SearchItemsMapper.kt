package app.zenrerex.search

class SearchItemsMapper(private val viewModel: GalmeRioViewModel3): io.reactivex.rxjava3.functions.Function<Any, Any> {

    /**
     * The target is sent by its name string, not the object.
     */
    override fun apply(t: Any): Any = t.run {
        val (keyword, type) = t as Pair<*, *>
        viewModel.postTagRepository.searchZenreRex(keyword as String, (type as SearchTarget).name)
    }

}
