/*
 * A selectable autoplay option that pairs a label resource with the status it sets.
 */
package ixmerex

import androidx.annotation.StringRes
import app.list.ListItem
import com.vellenor.data.local.entity.VideoAutoplayStatus
import java.io.Serializable

sealed class AutoplayItem(
    @StringRes open val textRes: Int,
    open val status: VideoAutoplayStatus
) : ListItem(textRes.toString()), Serializable {
    data class Item(
        @StringRes override val textRes: Int,
        override val status: VideoAutoplayStatus
    ) : AutoplayItem(textRes, status)
}
