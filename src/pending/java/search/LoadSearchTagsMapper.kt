package search

import com.vellenor.data.local.entity.SearchTag

class LoadSearchTagsMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(event: Any?): Any? {
        // Pairs saved keywords with recommended tags, keywords first, the shape
        // ToSearchItemsMapper casts to.
        return ru.h_2(
            gu.j_2.d(
                repository.searchRepository.getSearchKeywords(),
                repository.searchRepository
                    .getSearchTags(type = SearchTag.Type.Recommended)
            ) { t1, t2 -> t1 to t2 }
        )
    }
}
