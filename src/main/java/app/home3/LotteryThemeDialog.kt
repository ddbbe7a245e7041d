/*
 * Shows a scratch-card lottery as a dialog fragment, driven by the view model's action dispatcher
 * and three event streams. Setup first clears the started and completed flags and attaches the
 * scratch listener. After that, theme events close the dialog, purchase events store the new title
 * and reset the card, and navigation events close it and open the episode screen. The current
 * title and scratch progress go into the saved state, and onActivityCreated later uses those flags
 * to redraw a finished card or start a retry.
 */
package app.home3

import android.os.Bundle
import androidx.navigation.findNavController
import app.analytics.event.LotteryAction
import app.databinding.LotteryThemeDialogBinding
import app.extensions.navigateIfActionExists as navigateSafely
import app.extensions.observeInView
import com.vellenor.R
import com.vellenor.data.local.entity.LotteryTitle
import com.vellenor.ui.main.LotteryThemeDialogViewModel

class LotteryThemeDialog : HiltBaseFragment<LotteryThemeDialogBinding, LotteryThemeDialogViewModel>() {

    companion object {
        private const val NO_FLAG = 0
    }

    /**
     * Set from each purchase event; when it is non-null at the end of setupObservers, it is
     * dispatched again so the view shows that title.
     */
    var lotteryTitle: LotteryTitle? = null

    override val layoutRes = R.layout.dialog_lottery_theme

    override fun createViewModelClass() = LotteryThemeDialogViewModel::class

    override fun setupObservers() {
        // Both flags start false, so a newly built view never shows a started or finished scratch
        // left over in the view model.
        viewModel.actions.dispatch(LotteryAction.ScratchStart(isStarted = false))
        viewModel.actions.dispatch(LotteryAction.ScratchComplete(isCompleted = false))
        binding.scratchCardLayout.setScratchListener(LotteryScratchListener(this))

        observeInView(viewModel.themeEvents) {
            // If the fragment owns a dialog, that dialog is dismissed; only when dialog is null
            // does the elvis fall back to dismiss().
            dialog?.dismiss() ?: dismiss()
        }

        observeInView(viewModel.purchaseEvents) {
            lotteryTitle = it.lotteryTitle

            // The flags are cleared and the card reset before the new title is dispatched, so the
            // new title always starts on an untouched card.
            viewModel.actions.dispatch(LotteryAction.ScratchStart(isStarted = false))
            viewModel.actions.dispatch(LotteryAction.ScratchComplete(isCompleted = false))

            binding.scratchCardLayout.resetScratch()

            viewModel.actions.dispatch(LotteryAction.LotteryTitleAction(it.lotteryTitle))
        }

        observeInView(viewModel.navigationEvents6) {
            dialog?.dismiss() ?: dismiss()
            // Read before navigating, so the bundle carries both the target screen and the screen
            // this dialog was opened from.
            val currentScreen = viewModel.currentScreen()
            requireActivity().findNavController(R.id.navigation_fragment).navigateSafely(
                R.id.action_homeFragment_to_navigationEpisode,
                Bundle().apply {
                    putSerializable("screen", it.screen)
                    putSerializable("prevScreen", currentScreen)
                },
                null,
                null
            )
        }

        lotteryTitle?.also {
            viewModel.actions.dispatch(LotteryAction.LotteryTitleAction(it))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Completion is checked first: a card saved as completed is redrawn as finished even if it
        // was also started, and a card that was only started is retried.
        savedInstanceState?.also { bundle ->
            if (bundle.getBoolean("isCompleted")) {
                viewModel.actions.dispatch(LotteryAction.ScratchComplete(isCompleted = true))
                // Runs through the view's message queue after 100 ms instead of right away.
                binding.scratchCardLayout.postDelayed({ binding.scratchCardLayout.completeScratch() }, 100L)
            } else if (bundle.getBoolean("isStarted")) {
                viewModel.actions.dispatch(LotteryAction.Retry())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the style is set before the dialog is built.
        setStyle(NO_FLAG, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each flag is written only when its state value is non-null; a missing key reads back as
        // false, so onActivityCreated then takes no action for it.
        viewModel.errorState.value?.also {
            outState.putBoolean("isCompleted", it.isCompleted)
        }
        viewModel.loadingState.value?.also {
            outState.putBoolean("isStarted", it.isStarted)
        }
        outState.putSerializable("lotteryTitle", lotteryTitle)
    }
}
