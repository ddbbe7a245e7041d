/*
 * Runs one share through the system share provider and turns its result into the ShareFailure
 * values that ShareClickStreamBuilder passes on.
 */
package app.share

import app.share.ShareOutcome.ShareFailure
import app.share.ShareProvider.ShareParam
import sharing.ShareErrorMapper
import sharing.ShareRetryMapper
import sharing.SystemShareProvider

class ShareExecutor constructor(private val shareProvider: ShareProvider) : io.reactivex.rxjava3.functions.Function<ShareParam, io.reactivex.rxjava3.core.Observable<ShareFailure>> {
    override fun apply(shareParam: ShareParam): io.reactivex.rxjava3.core.Observable<ShareFailure> {
        val systemShareProvider = shareProvider as SystemShareProvider
        // Errors from the share or from ShareErrorMapper become true, so ShareRetryMapper also
        // decides what an error yields. When nothing comes out, the builder falls back to DEFAULT.
        return systemShareProvider.shareResult(shareParam)
                .map(ShareErrorMapper.instance)
                .onErrorReturnItem(true)
                .flatMapMaybe(ShareRetryMapper(systemShareProvider))
                .toObservable()
    }
}
