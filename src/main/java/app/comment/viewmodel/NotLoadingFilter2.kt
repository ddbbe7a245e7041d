/*
 * Drops load-more events while the view model is still loading a page.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Predicate as j_2

class NotLoadingFilter2(
    private val viewModel: CommentViewModel2
) : j_2<Any> {
    override fun test(t: Any): Boolean {
        t as UiEvent.OnLoadMore
        return !viewModel.isLoading
    }
}
