package app.comment3

import app.extensions.mapResponseFlow
import app.extensions.successes
import io.reactivex.rxjava3.functions.Function

internal class RefreshContent(val viewModel: CommentViewModel2) : Function<Pair<*, *>, io.reactivex.rxjava3.core.Observable<*>> {
    /**
     * The pair is ignored; the comment is refetched through contentResult.
     */
    override fun apply(it: Pair<*, *>) =
        viewModel.contentResult.successes().mapResponseFlow(StoreContentHandler(viewModel))
}
