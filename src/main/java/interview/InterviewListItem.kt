/*
 * Row types an interview list can show; each passes a ListItem id taken from fixed text, its
 * padding height or its image URL.
 */
package interview

import com.vellenor.R
import com.vellenor.data.local.entity.Image
import com.vellenor.data.local.entity.Interview
import app.list.ItemMeasure
import app.list.ListItem
import listitem.PlaceHolderItem

sealed class InterviewListItem(id: String) : ListItem(id) {

    class PlaceHolder : InterviewListItem("placeHolder"), PlaceHolderItem

    /**
     * Different heights give different ids, e.g. height 24 yields "padding-24", while two paddings
     * of equal height share one id.
     */
    data class Padding(private val height: Int) :
        InterviewListItem("padding-${height}"), ItemMeasure {

        override fun getHeight(): Int = height

        override fun getColorRes(): Int = R.color.white
    }

    data class Header(val interview: Interview) : InterviewListItem("header")

    data class InterviewImage(val image: Image) : InterviewListItem(image.url)

    data class RelatedContents(val items: List<InterviewRelatedContentItem>) :
        InterviewListItem("relatedContent")
}
