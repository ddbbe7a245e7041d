/*
 * List adapter for the my-page pick-title list. viewTypeOf maps each item subtype to a layout id,
 * and createViewHolder receives that id back as viewType to choose a holder.
 */
package app.mypage

import androidx.databinding.ViewDataBinding

import com.vellenor.R
import com.vellenor.ui.mypage.MyPageViewModel

import app.databinding.MyPageBinding2
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import mypage.PickTitleItem

internal class MyPageAdapter : BaseBindingListAdapter<PickTitleItem>() {
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<PickTitleItem> {
        // Only the pick-title layout gets a PickTitleViewHolder, which needs the adapter's view
        // model as a MyPageViewModel; every other layout falls back to the base holder.
        if (viewType == R.layout.item_mypage_pick_title) {
            return PickTitleViewHolder(binding as MyPageBinding2, this.viewModel as MyPageViewModel)
        }
        return super.createViewHolder(binding, viewType)
    }

    override fun viewTypeOf(item: PickTitleItem): Int{
        // Layout ids double as view types, so a new subtype needs a branch here or it throws
        // NoWhenBranchMatchedException.
        return when (item) {
            is PickTitleItem.EmptyItem -> R.layout.item_mypage_empty
            is PickTitleItem.SignInItem -> R.layout.item_mypage_pick_title_sign_in
            is PickTitleItem.TitleItem -> R.layout.item_mypage_pick_title
            is PickTitleItem.CountItem -> R.layout.item_mypage_count
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
