/*
 * Before a share runs, each accepted param dispatches a visible action on the global channel,
 * which ShareFailureConsumer later dismisses.
 */
package app.share

import app.nav.ViewAction
import app.share.ShareProvider.ShareParam

class ShareProgressConsumer constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Consumer<ShareParam> {
    override fun accept(params: ShareParam) {
        viewModel.globalChannel
                .dispatchAction(ViewAction.ActionSetVisible(true))
    }
}
