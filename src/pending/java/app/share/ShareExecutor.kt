package app.share

import app.share.ShareOutcome.ShareFailure
import app.share.ShareProvider.ShareParam
import sharing.ShareErrorMapper
import sharing.ShareRetryMapper
import sharing.SystemShareProvider

class ShareExecutor constructor(private val shareProvider: ShareProvider) : iu.i_2<ShareParam, gu.l_2<ShareFailure>> {
    override fun apply(shareParam: ShareParam): gu.l_2<ShareFailure> {
        // Throws ClassCastException for any other provider. ShareViewModel always builds
        // shareProvider from a SystemShareProvider.
        val systemShareProvider = shareProvider as SystemShareProvider
        // The raw share result goes through ShareErrorMapper. ShareRetryMapper is built on the
        // same provider instance.
        return su.f_2(
                su.o_2(
                        su.c_2(
                                systemShareProvider.shareResult(shareParam),
                                ShareErrorMapper.instance
                        ),
                        cv.a_2.c
                ),
                ShareRetryMapper(systemShareProvider)
        ).e()
    }
}
