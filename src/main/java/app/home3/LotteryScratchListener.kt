/*
 * Forwards scratch card callbacks to the dialog's view model as lottery actions: the start
 * callback and every progress update send ScratchStart(true), and completion sends
 * ScratchComplete(true).
 */
package app.home3

import com.vellenor.ui.main.LotteryThemeDialogViewModel
import dev.skymansandy.scratchcardlayout.listener.ScratchListener
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import app.analytics.event.LotteryAction

class LotteryScratchListener(
    private val dialog: LotteryThemeDialog
) : ScratchListener {

    override fun onScratchStarted() {
        viewModel.actions.actionRelay.accept(LotteryAction.ScratchStart(true))
    }

    override fun onScratchProgress(layout: ScratchCardLayout, atLeastScratchedPercent: Int) {
        viewModel.actions.actionRelay.accept(LotteryAction.ScratchStart(true))
    }

    override fun onScratchComplete() {
        viewModel.actions.actionRelay.accept(LotteryAction.ScratchComplete(true))
    }

    /**
     * Read through the dialog on each callback rather than stored here.
     */
    private val viewModel: LotteryThemeDialogViewModel get() = dialog.viewModel
}
