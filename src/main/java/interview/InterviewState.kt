/*
 * States the interview view model publishes: a loaded interview, its like status, related-content
 * rows, whole list rows, or an Idle marker.
 */
package interview

sealed class InterviewState {

    class Idle : InterviewState()

    data class Interview(val interview: com.vellenor.data.local.entity.Interview) : InterviewState()

    data class LikeInterview(val likeInterview: com.vellenor.data.local.entity.LikeInterview) : InterviewState()

    data class InterviewRelatedContentItems(val items: List<InterviewRelatedContentItem>) : InterviewState()

    data class InterviewItems(val items: List<InterviewListItem>) : InterviewState()
}
