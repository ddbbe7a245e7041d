package app.titlelist.flow

import app.nav.ActivityEvent as LifecycleState
import app.nav.Route as Screen
import com.vellenor.data.local.entity.TitleList

/**
 * 재개 이벤트, 닫힌 작품 화면, 정렬 상태 세 스트림을 묶어
 * [TitleListState.SortState.sort]를 반환한다.
 */
internal class CloseTitleTabCombiner {
  suspend fun combine(
    activityEvent: LifecycleState.OnResume,
    closedScreenEvent: Screen.HomeTab.TitleList2.Completed,
    sortState: TitleListState.SortState,
  ): TitleList.Type.Sort? {
    // The event arguments are unused. The result is sortState.sort alone, possibly null.
    return sortState.sort
  }
}
