package app.share

import app.extensions.filterSuccess
import app.nav.Route
import app.share.ShareEvent.ShareClicked
import app.share.ShareOutcome.ShareFailure
import java.util.concurrent.TimeUnit

class ShareClickStreamBuilder constructor(private val viewModel: ShareViewModel) : iu.i_2<ShareClicked, gu.j_2<ShareFailure>> {
    override fun apply(shareClicked: ShareClicked): gu.j_2<ShareFailure> {
        // Typed as ShareProvider here. ShareExecutor casts it back to SystemShareProvider.
        val shareProvider: ShareProvider = viewModel.shareProvider

        // One param stream per shareable source. Title, episode and interview screens are resolved
        // through their repositories, and posts come from successful share-click fetches.
        val shareParams = gu.j_2.q(
                ru.x_2(
                        viewModel.screenEvents
                                .s(Route.Title::class.java)
                                .x(TitleLookup(viewModel)),
                        TitleShareParamMapper
                ),
                ru.x_2(
                        viewModel.screenEvents
                                .s(Route.Episode::class.java)
                                .x(EpisodeLookupById(viewModel)),
                        EpisodeShareParamMapper
                ),
                ru.x_2(
                        viewModel.screenEvents
                                .s(Route.Interview::class.java)
                                .x(InterviewLookup(viewModel)),
                        InterviewShareParamMapper
                ),
                ru.x_2(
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
