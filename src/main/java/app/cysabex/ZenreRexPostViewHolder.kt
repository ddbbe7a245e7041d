/*
 * Binds a post entry to the post-detail layout. It sizes the body from the template and adds
 * hashtag, URL and mention spans to the body through the span mappers. It also fills the image
 * list and shows up to two comments. The hashtag and mention spans hold this holder, so their
 * clicks reach viewModel.dataSource. Other feed items get only the base binding and the posted
 * count-view runnable.
 */
package app.cysabex

import android.text.SpannableString
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.util.PatternsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.HolderViewRunnable
import app.databinding.ZenreRexPostBinding4
import app.feed.model.FeedItem
import app.list.BindingViewHolder
import app.resources.ScreenUtils
import app.widget.LinkTouchListener
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel

class ZenreRexPostViewHolder(
    val binding: ZenreRexPostBinding4,
    val viewModel: ZenreRexPostViewModel
) : BindingViewHolder<FeedItem>(binding) {

    companion object {
        const val POST_TYPE = 0
    }

    override fun bind(item: FeedItem) {
        super.bind(item)
        if (item is FeedItem.PostEntry) {
            val post = item.post
            val bodyView = binding.countText

            // With a template, the body view's constraint width becomes the screen width times the
            // template's aspect ratio. For example, 1080 px × 0.5 gives 540. The set is cloned
            // from the container and then applied back to it.
            if (post.template != null) {
                val template = post.template!!
                val constraintLayout = binding.container
                ConstraintSet().apply {
                    clone(constraintLayout)
                    getConstraint(binding.countText.id).layout.mWidth =
                        (ScreenUtils.getScreenWidth() * template.aspectRatio()).toInt()
                }.applyTo(constraintLayout)
            }

            val text = SpannableString(post.body)
            // All three passes add spans to the same SpannableString in place. A hashtag is '#'
            // and 1 to 50 letters, digits, '_' or '-'. Its match includes a whitespace character
            // before it when there is one.
            Regex("(?:^|\\s|\$)#[\\p{L}0-9_-]{1,50}").replace(text, HashtagSpanMapper(text, bodyView, this, post))
            // URLs use the autolink web URL pattern from PatternsCompat, recompiled as a Kotlin
            // Regex.
            Regex(PatternsCompat.AUTOLINK_WEB_URL.pattern()).replace(text, UrlSpanMapper(text))
            // A mention is U+2063 and '@', then 2 to 15 Hangul letters, Latin letters or digits,
            // then one whitespace character or the text's end.
            Regex("\u2063@[\u3131-\u314e|\uac00-\ud7a3|a-z|A-Z|0-9|]{2,15}(?:\\s|$)")
                .replace(text, MentionSpanMapper(text, bodyView, this, post))

            bodyView.text = text
            // The touch listener gets the spanned text and whether the post has a template.
            bodyView.setOnTouchListener(LinkTouchListener(text, post.template != null))

            // Every bind gives the image list a new layout manager and a new adapter with one item
            // per post image. The view model is set on the adapter after it is attached.
            binding.tagList.apply {
                layoutManager = LinearLayoutManager(context)
                val imageDelegate = ZenreRexPostImageDelegate().apply {
                    submitList(post.images.map { ZenreRexPostImageItem(post.id, it) })
                }
                adapter = imageDelegate
                imageDelegate.setViewModel(viewModel)
            }

            // setEmpty receives true when the post has at least one comment.
            binding.setEmpty(post.comments.size > 0)

            // Index 0 and 1 pick the first and second comments. A layout whose index is past the
            // comment count is hidden, so a post with one comment shows only firstTagItem.
            listOf(binding.firstTagItem, binding.secondTagItem).forEachIndexed { index, commentLayout ->
                val isCommentEnable = post.comments.size > index
                commentLayout.root.isVisible = isCommentEnable
                if (isCommentEnable) {
                    val comment = post.comments[index]
                    commentLayout.setComment(comment)
                    commentLayout.updateReplyState()
                    post.commentsCount
                    commentLayout.updateLikeState()
                    // Like clicks carry the post and reply clicks carry the comment. Both carry
                    // this holder.
                    commentLayout.setLikeClickListener(CommentLikeClickListener(this@ZenreRexPostViewHolder, post))
                    commentLayout.setReplyClickListener(CommentReplyClickListener(this@ZenreRexPostViewHolder, comment))
                }
            }
        }

        // This runs for every item type. The runnable is queued on the count view and gets this
        // holder, 5 and that view.
        val showAllCommentView = binding.tagChips.countView
        showAllCommentView.post(HolderViewRunnable(this, 5, showAllCommentView))
    }
}
