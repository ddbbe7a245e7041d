/*
 * Maps each genre item to its layout ID, which serves as the view type. GenreItem is the only
 * case, so the when stays exhaustive without an else only while GenreItemBase has that single
 * subtype.
 */
package app.title

import com.vellenor.R
import app.list.BaseBindingListAdapter
import app.mapper.GenreItemBase

// 장르 아이템 목록 어댑터
internal class GenreItemViewTypeDelegate : BaseBindingListAdapter<GenreItemBase>() {
    override fun viewTypeOf(item: GenreItemBase): Int {
        return when (item) {
            is GenreItemBase.GenreItem -> R.layout.item_title_info_genre
        }
    }
}
