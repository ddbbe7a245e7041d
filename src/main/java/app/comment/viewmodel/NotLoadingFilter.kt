/*
 * test returns false whenever the view model's isLoading is true, whatever the OnLoadMore event's
 * page.
 */
package app.comment.viewmodel

import app.comment.viewmodel.UiEvent.OnLoadMore
import io.reactivex.rxjava3.functions.Predicate as j_2

internal class NotLoadingFilter(private val viewModel: CommentViewModel2) : j_2<OnLoadMore> {
    override fun test(ignore: OnLoadMore): Boolean {
        return !viewModel.isLoading
    }
}
