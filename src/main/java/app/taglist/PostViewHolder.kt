/*
 * Binds a post entry row. It builds the body text with clickable hashtag, web-link and mention
 * spans, fills a nested grid with up to four image thumbnails, and shows up to two comment
 * previews. The three regex passes each add spans to the same SpannableString, and their returned
 * strings are ignored. Items other than PostEntry bind only through the base class.
 */
package app.taglist

import android.text.SpannableString
import android.view.View
import androidx.core.util.PatternsCompat
import androidx.recyclerview.widget.GridLayoutManager
import click.PostClickListener
import app.databinding.MainContentBinding
import app.feed.model.FeedItem
import app.feed.model.ZenreRexImagesItem
import app.list.ListItem
import app.list.BindingViewHolder
import viewmodel.BaseViewModel
import app.widget.LinkTouchListener

class PostViewHolder(
    val binding: MainContentBinding,
    val listener: ZenreRexCallbacks
) : BindingViewHolder<ListItem>(binding) {
    companion object {
        const val VIEW_TYPE = 0x00000000
    }

    override fun bind(item: ListItem) {
        val feedItem = item as FeedItem

        super.bind(feedItem)

        when (feedItem) {
            is FeedItem.PostEntry -> {
                val post = feedItem.post

                with(binding.titleText) {
                    val text = SpannableString(post.body)

                    // A "#" must come at the start, after whitespace or at the end, followed by 1
                    // to 50 letters, digits, underscores or hyphens, so "a #b" is linked while
                    // "a#b" is not.
                    Regex("(?:^|\\s|$)#[\\p{L}0-9_-]{1,50}")
                        .replace(text, HashtagSpanMapper(text, this, this@PostViewHolder, post))

                    Regex(PatternsCompat.AUTOLINK_WEB_URL.pattern())
                        .replace(text, WebLinkSpanMapper(text))

                    // Mentions start with an invisible separator before the '@'
                    Regex("\u2063@[ㄱ-ㅎ|가-힣|a-z|A-Z|0-9|]{2,15}(?:\\s|$)")
                        .replace(text, MentionSpanMapper(text, this, this@PostViewHolder, post))

                    // The view's text is assigned after all three passes, so it receives the text
                    // with every span already attached.
                    this.text = text

                    val hasTemplate = post.template != null
                    setOnTouchListener(LinkTouchListener(text, hasTemplate))
                    maxLines = 5
                }

                // size counts all images, but only the first four become items, each carrying
                // minOf(size, 4); a 7-image post yields four items whose count is 4.
                val size = post.images.size
                val imageAdapter = ZenreRexImageDelegate(size)
                val images = post.images.take(4).mapIndexed { index, e ->
                    ZenreRexImagesItem(
                        post.id,
                        index,
                        e,
                        minOf(size, 4)
                    )
                }
                // The items are replaced in place and the adapter is notified before it is
                // attached to the RecyclerView.
                imageAdapter.run {
                    imageItems.run {
                        clear()
                        addAll(images)
                    }
                    notifyDataSetChanged()
                }

                binding.recyclerView.run {
                    adapter = imageAdapter
                    // More than two images use a two-column grid, otherwise one column; with three
                    // images the lookup widens the first cell, giving one wide cell above two.
                    layoutManager =
                        GridLayoutManager(context, if (size > 2) 2 else 1).also {
                            it.spanSizeLookup = ImageSpanSizeLookup(size)
                        }
                }

                // The cast throws ClassCastException unless the callbacks object is also a
                // BaseViewModel.
                imageAdapter.viewModel = listener as BaseViewModel

                val views = listOf(
                    binding.sortButton,
                    binding.filterButton
                )
                // sortButton previews comment 0 and filterButton previews comment 1; a post with
                // one comment hides filterButton, and one with no comments hides both.
                val commentCount = post.comments.size
                binding.setSelected(commentCount > 0)
                views.forEachIndexed { index, view ->
                    val hasText = commentCount > index
                    view.root.run { visibility = if (hasText) View.VISIBLE else View.GONE }

                    // Hidden views return before indexing, which keeps post.comments[index] in
                    // range.
                    if (!hasText) return@forEachIndexed

                    val comment = post.comments[index]

                    view.run {
                        setComment(comment)

                        updateReplyState()
                        post.commentsCount
                        updateLikeState()

                        setLikeClickListener(PostClickListener(this@PostViewHolder, 1, post))
                        // Tapping reply opens the commenter's profile with the comment id,
                        // username, nickname and official flag.
                        setReplyClickListener { listener.onUserProfileClick(comment.id, comment.user.username, comment.user.nickname, comment.user.official) }
                    }
                }
            }
            else -> {}
        }
    }
}
