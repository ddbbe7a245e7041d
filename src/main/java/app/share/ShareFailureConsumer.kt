/*
 * Ignores the failure's content: every ShareFailure dispatches a dismiss on the global channel,
 * closing what ShareProgressConsumer made visible.
 */
package app.share

import app.nav.ViewAction
import app.share.ShareOutcome.ShareFailure

class ShareFailureConsumer constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Consumer<ShareFailure> {
    override fun accept(shareFailure: ShareFailure) {
        viewModel.globalChannel
                .dispatchAction(ViewAction.ActionDismiss())
    }
}
