/*
 * On each Unit signal, starts loadComments with the NEWEST filter and the refresh progress bar,
 * and subscribes to it immediately.
 */
package app.comment.viewmodel

import app.extensions.subscribeBy
import com.vellenor.data.local.entity.CommentFilter

class NewestCommentsRefresher(
    private val viewModel: CommentViewModel2
) : iu.d_2<Unit> {

    override fun accept(response: Unit) {
        viewModel.loadComments(CommentFilter.NEWEST, refreshProgressBar = true).subscribeBy()
    }
}
