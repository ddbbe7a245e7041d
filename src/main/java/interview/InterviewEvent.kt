/*
 * Actions sent to the interview view model: refresh, or a tapped related-content entry.
 */
package interview

import com.vellenor.data.local.entity.InterviewRelatedContent

sealed class InterviewEvent {

    class Refresh : InterviewEvent()

    data class InterviewRelatedContentClicked(
        val interviewRelatedContent: InterviewRelatedContent
    ) : InterviewEvent()
}
