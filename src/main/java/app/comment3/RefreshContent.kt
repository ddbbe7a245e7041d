package app.comment3

import app.extensions.mapResponseFlow
import io.reactivex.rxjava3.functions.Function

internal class RefreshContent(val viewModel: CommentViewModel2) : Function<Pair<*, *>, Any> {
    /**
     * The pair is ignored; the comment is refetched through contentResult.
     */
    override fun apply(it: Pair<*, *>) =
        mapResponseFlow(viewModel.contentResult, StoreContentHandler(viewModel))
}
