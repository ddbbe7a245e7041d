/*
 * On each Unit signal, calls reloadComments rather than loadComments, with the NEWEST filter and
 * the refresh progress bar, and subscribes at once.
 */
package app.comment.viewmodel

import app.extensions.subscribeBy
import com.vellenor.data.local.entity.CommentFilter

class NewestCommentsReloader(
    private val viewModel: CommentViewModel2
) : iu.d_2<Unit> {

    override fun accept(response: Unit) {
        val filter = CommentFilter.NEWEST
        viewModel.reloadComments(filter, refreshProgressBar = true).subscribeBy()
    }
}
