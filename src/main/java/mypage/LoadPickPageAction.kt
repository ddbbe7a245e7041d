/*
 * Fetches the pick page at the event's position using pageSize, merges it through
 * PickPageAppender, and emits Unit for each result that successes() passes on.
 */
package mypage

import app.extensions.successes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LoadPickPageAction(private val viewModel: MyPageViewModel2) :
    Function<MyPageEvent.LoadMore, Observable<Unit>> {
    override fun apply(event: MyPageEvent.LoadMore): Observable<Unit> =
        viewModel.titleRepository
            .fetchPickTitleDetail(event.position, viewModel.pageSize)
            .successes().map(PickPageAppender(viewModel))
}
