package app.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comment2.CommentListFragment
import app.commentreply.CommentReplyFragment
import com.vellenor.ui.comment.CommentFragment

/**
 * The two pages of the comment sheet: the comment list (0) and the replies of one comment (1).
 * Both pages read their screen from the sheet's arguments, where showCommentPage puts the reply
 * list before page 1 is shown. A sheet opened by a link holds no screen there: the pages then take
 * the one the sheet's view model was given.
 */
class CommentPagerAdapter(private val fragment: CommentFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val page = if (position == CommentFragment.DEFAULT_INDEX) CommentListFragment() else CommentReplyFragment()
        val arguments = Bundle(fragment.arguments ?: Bundle())
        if (!arguments.containsKey("screen")) arguments.putSerializable("screen", fragment.viewModel.currentScreen())
        return page.apply { this.arguments = arguments }
    }
}
