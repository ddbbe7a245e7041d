package app.mapper

import io.reactivex.rxjava3.functions.Predicate

/**
 * 처음 열리는 경우가 아닌 렌트 다이얼로그 상태만 통과시키는 필터
 */
object UnfinishedFilter : Predicate<ContentState.ShowRentEpisodeDialog> {

    override fun test(dialogState: ContentState.ShowRentEpisodeDialog): Boolean {
        // A state with isFirst set to true is dropped; all others pass.
        return !dialogState.isFirst
    }
}
