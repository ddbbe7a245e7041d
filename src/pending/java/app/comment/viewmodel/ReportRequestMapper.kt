/*
 * Builds a report message from a report event, the signed-in user and the reported comment action,
 * then sends it through the repository with the user's contact email. The subject and body combine
 * string resources with the comment's id, author nickname and text. The repository result is
 * mapped through ErrorResultHandler.
 */
package app.comment.viewmodel

import com.vellenor.R
import com.vellenor.data.local.entity.User
import iu.i_2
import app.nav.AuthorType
import app.nav.NavigationEvent

class ReportRequestMapper(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        val (event, user, action) = `object` as Triple<NavigationEvent.Report, User.SignedUser, CommentAction.CommentItemAction>
        val subject = buildString {
            // Only POST reports get the content subject; USER and any other report type get the
            // user subject. Either way the comment id follows after a space.
            if (event.reportType == AuthorType.POST)
                append(viewModel.resourceProvider.getString(R.string.report_content_request_subject))
            else
                append(viewModel.resourceProvider.getString(R.string.report_user_request_subject))
            append(' ')
            append(action.commentId())
        }
        val body = buildString {
            append(viewModel.resourceProvider.getString(R.string.report_request_reason))
            append(' ')
            append(event.reason)
            append('\n')
            // The nickname line is added only for USER reports. A user report body therefore reads
            // reason, nickname, content on three lines, while a POST report has only the reason
            // and content lines.
            if (event.reportType == AuthorType.USER) {
                append(viewModel.resourceProvider.getString(R.string.report_user_request_user))
                append(' ')
                append(action.nickname())
                append('\n')
            }
            append(viewModel.resourceProvider.getString(R.string.report_request_content))
            append(' ')
            append(action.body())
        }
        // The request carries both the commentId and the parentId of the action, plus the event's
        // content type and report type.
        return viewModel.repository.report(user.contactEmail, subject, body, action.commentId(), action.parentId(), event.contentType, event.reportType)
            .map(ErrorResultHandler(viewModel))
    }
}
