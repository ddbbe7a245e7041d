package app.comment.viewmodel

import app.extensions.filterSuccess

class CommentActionLoader(
    private val viewModel: CommentViewModel2
) : iu.i_2<Pair<Long, UiEvent.AdEvent.CutCommentAd>, gu.j_2<CommentState>> {

    /**
     * pair.first is the cut id used for the fetch; pair.second supplies the cut position for the
     * result.
     */
    override fun apply(pair: Pair<Long, UiEvent.AdEvent.CutCommentAd>): gu.j_2<CommentState> {
        // Maps the successful cut comment content to its written state
        return ru.x_2(
            viewModel.commentRepository.getCutComment(pair.first)
                .filterSuccess(),
            CommentContentMapper(pair.second)
        )
    }
}
