package title

import com.vellenor.ui.followmanage.FollowManageFragment

/**
 * Posted on the toolbar's queue: puts [title] into the follow management toolbar's title text.
 * [kind] is the variant the caller passes (4, the toolbar title).
 */
class TitleUpdater(
    val fragment: FollowManageFragment,
    val kind: Int,
    val title: CharSequence
) : Runnable {
    override fun run() {
        fragment.binding.toolbar.titleText.text = title
    }
}
