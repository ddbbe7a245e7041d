package app.comment3

import app.extensions.mapResponseFlow
import iu.i_2

internal class RefreshContent(val viewModel: CommentViewModel2) : i_2<Pair<*, *>, Any> {
    /**
     * The pair is ignored; the comment is refetched through contentResult.
     */
    override fun apply(it: Pair<*, *>) =
        mapResponseFlow(viewModel.contentResult, StoreContentHandler(viewModel))
}
