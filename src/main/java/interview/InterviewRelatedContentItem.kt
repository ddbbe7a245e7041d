/*
 * Related content as a list row, keyed by its id as text.
 */
package interview

import com.vellenor.data.local.entity.InterviewRelatedContent
import app.list.ListItem

data class InterviewRelatedContentItem(val interviewRelatedContent: InterviewRelatedContent) :
    ListItem(interviewRelatedContent.id.toString())
