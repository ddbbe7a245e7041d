package sharing

import app.share.ShareOutcome.ShareFailure
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * A failed share is tried once more through the provider; only when that fails too does a
 * ShareFailure come out. A share that worked gives nothing.
 */
class ShareRetryMapper(private val systemShareProvider: SystemShareProvider) : Function<Boolean, Maybe<ShareFailure>> {
    override fun apply(failed: Boolean): Maybe<ShareFailure> {
        if (!failed) return Maybe.empty()
        val retried = try {
            systemShareProvider.retryLastShare()
        } catch (e: RuntimeException) {
            false
        }
        return if (retried) Maybe.empty() else Maybe.just(ShareFailure.DEFAULT)
    }
}
