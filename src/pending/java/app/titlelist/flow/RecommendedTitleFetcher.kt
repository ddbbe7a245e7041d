/*
 * Requests recommended closed titles for a Close type's sort. Through handleResult it hands the
 * response to RecommendedTitleMapper, which publishes it as the use case's pageState4 value.
 */
package app.titlelist.flow

import app.extensions.handleResult
import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.remote.model.response.RecommendedTitleClosedResponse

/** 닫힌 작품 정렬 기준으로 추천 작품을 불러와 [TitleListState.RecommendedTitleItemsState]로 반영한다. */
internal class RecommendedTitleFetcher(
  private val useCase: TitleListTitleUseCaseImpl,
) {

  suspend fun fetch(closeType: TitleList.Type.Close) {
    // The sort enum's name string is the request key, so RECOMMEND is sent as "RECOMMEND".
    val result = useCase.titleListRepository.fetchRecommendedClosed(closeType.sort.name)
    handleResult(result) { response ->
      RecommendedTitleMapper(useCase).map(response)
    }
  }

  internal class RecommendedTitleMapper(
    private val useCase: TitleListTitleUseCaseImpl,
  ) {

    fun map(response: RecommendedTitleClosedResponse) {
      // Each assignment replaces the previous state. Titles keep the response order, and an empty
      // titles list yields an empty entry list.
      useCase.pageState4.value = TitleListState.RecommendedTitleItemsState(
        response = TitleListAction.RecommendedTitleItems(
          response.name,
          response.titles.map { title ->
            TitleListAction.RecommendedTitleItems.TitleEntry(
              title.titleId,
              title.name,
              title.imageUrl,
              title.creatorName
            )
          }
        )
      )
    }
  }
}
