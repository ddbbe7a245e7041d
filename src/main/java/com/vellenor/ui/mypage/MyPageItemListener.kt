/*
 * Swipe-to-delete handling for the first tab's list in a MyPageFragment, where only
 * RecentReadItem.EpisodeItem rows may be swiped.
 */
package com.vellenor.ui.mypage

import mypage.RecentReadItem
import app.widget.scroll.SwipeDeleteCallback

class MyPageItemListener(private val myPageFragment: MyPageFragment): SwipeDeleteCallback.SwipeActions {

    override fun isSwipeable(position: Int): Boolean {

        return myPageFragment.tabOneAdapter.getItem(position) is RecentReadItem.EpisodeItem
    }

    override fun onSwipeAction(position: Int) {

        myPageFragment.tabOneAdapter.apply {

            if (this.currentList[position] is RecentReadItem.EpisodeItem) {

                // Item and position are saved before removal so the listener can still reach the
                // removed row and where it was.
                this.selectedItem = this.currentList[position]
                this.selectedPosition = position

                // A copy is edited and passed to submitList instead of changing currentList in
                // place.
                val mutableList = this.currentList.toMutableList()

                mutableList.removeAt(position)

                this.submitList(mutableList)

                this.selectedItem?.let { this.listener?.onItemSelected(position, it) }
            }
        }
    }
}
