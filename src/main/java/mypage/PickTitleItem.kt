/*
 * Defines the rows of the picked-titles list: a sign-in prompt, a count header, one row per picked
 * title keyed by title id, and an empty-state placeholder. Each row passes its list id up to
 * ListItem through the constructor.
 */
package mypage

import app.extensions.TextFormatter
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.local.entity.PickTitleDetail
import app.list.ListItem

sealed class PickTitleItem(id: String) : ListItem(id) {
    class SignInItem : PickTitleItem(
        id = "signIn"
    )

    /**
     * The id embeds the count, so a changed count produces a different list id; for example, 3
     * gives pickTitleItemsCount3.
     */
    data class CountItem(
        override val count: Int
    ) : PickTitleItem(
        id = "pickTitleItemsCount$count"
    ), CountedItem {
        override val isExpanded: Boolean
            get() = true

        override fun getLabel(): String = TextFormatter.formatCount(count)
    }

    data class TitleItem(
        @JvmField
        val pickTitleDetail: PickTitleDetail
    ) : PickTitleItem(
        id = pickTitleDetail.titleId.toString()
    )

    /**
     * The default text is read from the shared context when the item is built. The id and getLevel
     * both come from imageRes.
     */
    data class EmptyItem(
        val imageRes: Int = R.drawable.img_guide_my_picked,
        override val text: String = ScreenUtils.context.getString(R.string.pick_title_empty)
    ) : PickTitleItem(id = imageRes.toString()), TextItem {
        override fun getLevel(): Int = imageRes
    }
}
