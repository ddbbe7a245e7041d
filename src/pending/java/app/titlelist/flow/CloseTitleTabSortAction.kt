package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList

/**
 * 정렬 값을 받을 때마다 추천 목록 노출을 기록한다.
 */
internal class CloseTitleTabSortAction(
  private val useCase: TitleListTitleUseCaseImpl,
) {

  suspend fun invoke(sort: TitleList.Type.Sort?) {
    // Sort is ignored. Every value, null included, triggers one log.
    useCase.logViewRecommendList()
  }
}
