package app.titlelist.flow

import com.vellenor.data.remote.model.response.SearchTagResponse

class GenreTagsLambda(private val useCase: TitleListTitleUseCaseImpl) {
    suspend operator fun invoke(response: SearchTagResponse) {
        // An empty entry comes first, followed by the fetched tags
        val tags = mutableListOf("")
        tags.addAll(response.tags)
        // The list is never empty: three fetched tags give four items, none gives one.
        useCase.orderState.emit(GenreItemsState(tags))
    }
}
