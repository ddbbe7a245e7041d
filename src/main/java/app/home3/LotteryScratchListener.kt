package app.home3

import com.vellenor.ui.main.LotteryThemeDialogViewModel
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import app.analytics.event.LotteryAction

/**
 * Forwards scratch events to the dialog's view model as LotteryAction values.
 */
class LotteryScratchListener(
    private val dialog: LotteryThemeDialog
) : zs.a_2 {

    override fun a() {
        viewModel.actionRelay.accept(LotteryAction.ScratchStart(true))
    }

    override fun b(layout: ScratchCardLayout) {
        // Sends the same ScratchStart(true) action as a().
        viewModel.actionRelay.accept(LotteryAction.ScratchStart(true))
    }

    override fun c() {
        viewModel.actionRelay.accept(LotteryAction.ScratchComplete(true))
    }

    /**
     * Read on every call, so it follows whatever view model the dialog holds at that moment.
     */
    private val viewModel: LotteryThemeDialogViewModel get() = dialog.lotteryThemeDialogViewModel
}
