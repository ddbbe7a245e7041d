package app.share

import app.extensions.successes
import app.extensions.filterSuccess
import app.nav.Route
import app.share.ShareEvent.ShareClicked
import app.share.ShareOutcome.ShareFailure
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ShareClickStreamBuilder constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<ShareClicked, io.reactivex.rxjava3.core.Observable<ShareFailure>> {
    override fun apply(shareClicked: ShareClicked): io.reactivex.rxjava3.core.Observable<ShareFailure> {
        // Typed as ShareProvider here. ShareExecutor casts it back to SystemShareProvider.
        val shareProvider: ShareProvider = viewModel.shareProvider

        // One param stream per shareable source. Title, episode and interview screens are resolved
        // through their repositories. A post comes from the share-click fetches (the latest replayed):
        // the first that failed or fetched this click's post; a failure ends the post's stream.
        val shareParams = Observable.merge(
                viewModel.screenEvents
                        .ofType(Route.Title::class.java)
                        .flatMap(TitleLookup(viewModel))
                        .map(TitleShareParamMapper),
                viewModel.screenEvents
                        .ofType(Route.Episode2::class.java)
                        .flatMap(EpisodeLookupById(viewModel))
                        .map(EpisodeShareParamMapper),
                viewModel.screenEvents
                        .ofType(Route.Interview::class.java)
                        .flatMap(InterviewLookup(viewModel))
                        .map(InterviewShareParamMapper),
                viewModel.shareClickStream
                        .filter { it !is ResponseResult.Success || it.data.id == shareClicked.id }
                        .take(1)
                        .successes()
                        .map(ZenreRexPostShareParamMapper)
        )

        // The first param dispatches visible through ShareProgressConsumer and is then passed to
        // ShareExecutor. Any ShareFailure reaching ShareFailureConsumer dispatches a dismiss.
        // A share that worked gives none, so DEFAULT follows it a second on and closes the spinner too.
        return shareParams.take(1).doOnNext(ShareProgressConsumer(viewModel))
                        .flatMap(ShareExecutor(shareProvider))
                        .delay(1, TimeUnit.SECONDS)
                        .defaultIfEmpty(ShareOutcome.ShareFailure.DEFAULT)
                        .onErrorReturnItem(ShareOutcome.ShareFailure.DEFAULT)
                .doOnNext(ShareFailureConsumer(viewModel))
    }
}
