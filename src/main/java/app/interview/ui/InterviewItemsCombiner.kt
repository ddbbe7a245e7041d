/*
 * Merges an interview and its related contents into one ordered list of display items, as an
 * RxJava BiFunction whose apply runs each time the combining stream pairs the two states.
 */
package app.interview.ui

import app.core.dp
import com.vellenor.ui.interview.InterviewViewModel
import interview.InterviewListItem
import interview.InterviewState
import io.reactivex.rxjava3.functions.BiFunction

class InterviewItemsCombiner(
        private val viewModel: InterviewViewModel
) :
        BiFunction<
                InterviewState.Interview,
                InterviewState.InterviewRelatedContentItems,
                InterviewState.InterviewItems
                > {

    /**
     * Builds the list: header, images, related contents when present
     * and a bottom padding.
     */
    override fun apply(
            t1: InterviewState.Interview,
            t2: InterviewState.InterviewRelatedContentItems
    ): InterviewState.InterviewItems {
        val items = mutableListOf<InterviewListItem>()

        // header
        val interview = t1.interview
        items += InterviewListItem.Header(interview)

        // images
        items += interview.images.map(InterviewListItem::InterviewImage)

        // Without related items no section is added, so two images and no related items give four
        // entries: header, two images and padding.
        if (t2.items.isNotEmpty()) {
            // related contents
            items += InterviewListItem.RelatedContents(t2.items)
        }

        // bottom padding
        items += InterviewListItem.Padding(90.dp)

        return InterviewState.InterviewItems(items)
    }
}
