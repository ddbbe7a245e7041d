package app.feed.model

import io.reactivex.rxjava3.functions.Function

/**
 * viewModel.last is read on each apply call, not at construction.
 */
class TagListMapper(val viewModel: PostTagViewModel) : Function<List<PostTag>, PostListState> {
    override fun apply(tags: List<PostTag>): PostListState.TagTalksState {
        return PostListState.TagTalksState(tags, viewModel.last)
    }
}
