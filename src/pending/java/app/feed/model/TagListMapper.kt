/*
 * Pairs the loaded tag list with the view model's last value in a tag-talks state.
 */
package app.feed.model

import iu.i_2

class TagListMapper(val viewModel: PostTagViewModel) : i_2<List<PostTag>, PostListState> {
    override fun apply(tags: List<PostTag>): PostListState.TagTalksState {
        return PostListState.TagTalksState(tags, viewModel.last)
    }
}
