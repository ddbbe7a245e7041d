package followpages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.followlist.FollowListFragment

/**
 * The two pages of the follow management screen: page 0 lists the user's followers, page 1 the
 * users they follow. Each page is a FollowListFragment told its mode, the user's id and nickname.
 */
class FollowManagePagerAdapter(
    fragment: Fragment,
    val username: String,
    val nickname: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = FollowListFragment().apply {
        mode = position
        email = username
        name = nickname
    }
}
