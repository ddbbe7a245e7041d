package app.share

import app.extensions.filterSuccess
import app.nav.Route
import app.share.ShareEvent.ShareClicked
import app.share.ShareOutcome.ShareFailure
import java.util.concurrent.TimeUnit

class ShareClickStreamBuilder constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<ShareClicked, io.reactivex.rxjava3.core.Observable<ShareFailure>> {
    override fun apply(shareClicked: ShareClicked): io.reactivex.rxjava3.core.Observable<ShareFailure> {
        // Typed as ShareProvider here. ShareExecutor casts it back to SystemShareProvider.
        val shareProvider: ShareProvider = viewModel.shareProvider

        // One param stream per shareable source. Title, episode and interview screens are resolved
        // through their repositories, and posts come from successful share-click fetches.
        val shareParams = io.reactivex.rxjava3.core.Observable.q(
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                        viewModel.screenEvents
                                .s(Route.Title::class.java)
                                .x(TitleLookup(viewModel)),
                        TitleShareParamMapper
                ),
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                        viewModel.screenEvents
                                .s(Route.Episode::class.java)
                                .x(EpisodeLookupById(viewModel)),
                        EpisodeShareParamMapper
                ),
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                        viewModel.screenEvents
                                .s(Route.Interview::class.java)
                                .x(InterviewLookup(viewModel)),
                        InterviewShareParamMapper
                ),
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                        viewModel.shareClickStream
                                .filterSuccess(),
                        ZenreRexPostShareParamMapper
                )
        )

        // Each param first dispatches visible through ShareProgressConsumer and is then passed to
        // ShareExecutor. Any ShareFailure reaching ShareFailureConsumer dispatches a dismiss.
        return ru.i_2(
                ru.i_2(ru.j0_2(shareParams), ShareProgressConsumer(viewModel))
                        .x(ShareExecutor(shareProvider))
                        .i(1, TimeUnit.SECONDS)
                        .t(ShareOutcome.ShareFailure.DEFAULT),
                ShareFailureConsumer(viewModel)
        )
    }
}
