/*
 * Shows a sheet listing more-actions and turns each view model signal into a result for the parent
 * or into a confirm dialog. setupObservers first hands the dialog state from the arguments to the
 * repository, fills the list from shareActions, and then observes one state per action. Every
 * result goes through dispatchParams, which routes it to a view model and decides whether the
 * sheet closes. For delete, content block, report and user block, the sheet hides its view and
 * stays open while a MaterialDialog asks; that dialog's buttons answer through dispatchParams, and
 * its dismiss listener closes the sheet.
 */
package app.hilt

import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.base.BaseFragment2
import app.comment.menu.ActionItemEvent
import app.databinding.MoreActionBinding
import app.extensions.observeInView
import app.nav.NavigationEvent as AppParams
import app.nav.NavigationEvent.Clear
import app.nav.NavigationEvent.NavigateToPelveViaResult as PelveViaResultNavigation
import app.nav.NavigationEvent.Login
import app.nav.NavigationEvent.Logout
import app.nav.NavigationEvent.Pop
import app.nav.NavigationEvent.Refresh
import app.nav.NavigationEvent.Reset
import app.nav.NavigationEvent.Share
import app.nav.NavigationEvent.NavigateToZenreRexUserList as ZenreRexUserListNavigation
import app.nav.DialogState
import app.resources.ScreenUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.vellenor.R
import com.vellenor.ui.moreaction.MoreActionViewModel

class MoreActionDialogFragment : HiltBaseFragment<MoreActionBinding, MoreActionViewModel>() {

    override val viewModelFactory = MoreActionViewModel::class
    override val layoutRes = R.layout.dialog_more_bottom_sheet

    /**
     * One adapter per fragment instance; it is attached to the recycler view again on each
     * setupObservers call.
     */
    private val adapter = MoreActionItemDelegate()

    override fun setupObservers() {
        arguments?.let {
            // The state is removed once it is sent, so a recreated view does not send
            // InitializeDialog again. A missing or mismatched entry that was never sent closes the sheet.
            val dialog = it.getSerializable("dialog") as? DialogState.OwnableDialog
            if (dialog != null) {
                viewModel.repository.dispatch(ActionItemEvent.InitializeDialog(dialog))
                it.remove("dialog")
                it.putBoolean("dialogSent", true)
            } else if (!it.getBoolean("dialogSent")) dismissAllowingStateLoss()
        }
        binding.menuRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MoreActionDialogFragment.adapter
            // With no item animator, replacing the list from shareActions redraws the rows without
            // change animations.
            itemAnimator = null
        }
        adapter.setViewModel(viewModel)

        observeInView(viewModel.shareActions) { state ->
            adapter.submitList(state.actions)
        }
        // A report action closes the sheet directly and sends no result to the parent.
        observeInView(viewModel.reportActions) {
            dismissAllowingStateLoss()
        }
        observeInView(viewModel.navigationActions) {
            dispatchParams(Clear)
        }
        observeInView(viewModel.deleteActions) { state ->
            val text = state.text
            // The view is hidden but the sheet stays open, because Logout does not dismiss it; the
            // confirm dialog still needs the sheet to answer the parent.
            binding.root.visibility = View.GONE
            dispatchParams(Logout)
            context?.let {
                val dialog = MaterialDialog(it)
                dialog.message(text = text)
                // Yes sends Close, which leaves the sheet open; the sheet is closed by the dismiss
                // listener below.
                dialog.positiveButton(R.string.yes, click = ConfirmYesListener(this@MoreActionDialogFragment))
                dialog.negativeButton(R.string.no)
                dialog.show()
                // Registered after show; whichever way the confirm dialog closes, this closes the
                // sheet.
                dialog.onDismiss(ConfirmDismissListener(this@MoreActionDialogFragment))
            }
        }
        observeInView(viewModel.favoriteState) {
            binding.root.visibility = View.GONE
            dispatchParams(Logout)
            context?.let {
                val dialog = MaterialDialog(it)
                dialog.title(R.string.content_block_dialog_title)
                dialog.message(R.string.content_block_dialog_message)
                // The Block label is blue; confirming sends Back, and the grey cancel button has
                // no click action of its own.
                dialog.positiveButton(text = _formatColoredText(R.string.block),
                    click = BlockConfirmAction(this@MoreActionDialogFragment))
                dialog.negativeButton(text = coloredText())
                dialog.show()
                dialog.onDismiss(BlockDialogDismiss(this@MoreActionDialogFragment))
            }
        }
        observeInView(viewModel.notificationState) { state ->
            val contentType = state.contentType
            // The state's reportType is passed as the author type of the Report result.
            val authorType = state.reportType
            binding.root.visibility = View.GONE
            dispatchParams(Logout)
            context?.let {
                val dialog = MaterialDialog(it)
                dialog.title(R.string.more_report)
                dialog.message(R.string.content_report_dialog_message)
                // The chosen reason's text, together with contentType and authorType, is sent as
                // Report by the listener; the Report button has no click action of its own.
                dialog.listItemsSingleChoice(R.array.content_report_reasons,
                    selection = ReportReasonSelectListener(this@MoreActionDialogFragment, contentType, authorType))
                dialog.positiveButton(text = _formatColoredText(R.string.more_report))
                dialog.negativeButton(text = coloredText())
                dialog.show()
                dialog.onDismiss(ReportDismissListener(this@MoreActionDialogFragment))
            }
        }
        observeInView(viewModel.readingState) {
            binding.root.visibility = View.GONE
            dispatchParams(Logout)
            context?.let {
                val dialog = MaterialDialog(it)
                dialog.title(R.string.user_block_dialog_title)
                dialog.message(R.string.user_block_dialog_message)
                dialog.positiveButton(text = _formatColoredText(R.string.block),
                    click = UserBlockConfirm(this@MoreActionDialogFragment))
                dialog.negativeButton(text = coloredText())
                dialog.show()
                dialog.onDismiss(UserBlockDismiss(this@MoreActionDialogFragment))
            }
        }
        // Each observer from here on sends a single result; Refresh, Share and Reset close the
        // sheet, while Login and Pop do not.
        observeInView(viewModel.downloadState) {
            dispatchParams(Refresh)
        }
        observeInView(viewModel.ratingState) {
            dispatchParams(Login)
        }
        observeInView(viewModel.countState) {
            dispatchParams(Share)
        }
        observeInView(viewModel.libraryState) {
            dispatchParams(Pop)
        }
        observeInView(viewModel.sharingState) {
            dispatchParams(Reset)
        }
        // state.screen is carried in the result; this navigation closes the sheet, but the
        // purchase one below does not.
        observeInView(viewModel.blockState) { state ->
            dispatchParams(ZenreRexUserListNavigation(state.screen))
        }
        observeInView(viewModel.purchaseState) { state ->
            dispatchParams(PelveViaResultNavigation(state.screen))
        }
    }

    /**
     * Sends params to a view model chosen by the parent's type: a BaseFragment2 parent's own view
     * model, or this sheet's view model when the parent is a BaseBottomSheetFragment. Any other or
     * missing parent gets nothing sent, yet the close rule below still applies.
     */
    fun dispatchParams(params: AppParams) {
        with(parentFragment) {
            when (this) {
                is BaseFragment2<*, *> -> this.viewModel.dispatchBottomSheetResult(params)
                is BaseBottomSheetFragment<*, *> -> this@MoreActionDialogFragment.viewModel.dispatchBottomSheetResult(params)
            }
        }
        // Only these params close the sheet. Logout, Login, Back, Up, Close, Report and
        // PelveViaResultNavigation leave it open.
        // Pop (a Delete item's click) leaves it open too: its confirm dialog closes it once Yes
        // has answered Close to the parent (a closed sheet has no parent to answer).
        when (params) {
            is Clear, is Share, is Refresh, is Reset, is ZenreRexUserListNavigation -> dismissAllowingStateLoss()
            else -> Unit
        }
    }

    companion object {
        val tag = Companion::class.java.simpleName

        // Wraps the text in a font tag of the given color.
        fun formatColoredText(color: Int, text: String): Spanned {
            return HtmlCompat.fromHtml("<font color='$color'>$text</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        /**
         * Builds the grey cancel label; the string and the color are read through
         * ScreenUtils.context, so no fragment context is needed.
         */
        fun coloredText(): Spanned {
            val label = ScreenUtils.context.getString(R.string.more_cancel)
            val context = ScreenUtils.context
            return formatColoredText(ContextCompat.getColor(context, R.color.grey_400), label)
        }

        /**
         * Works like coloredText but takes any string resource and uses blue; it supplies the
         * confirm-button labels.
         */
        fun _formatColoredText(resId: Int): Spanned {
            val label = ScreenUtils.context.getString(resId)
            val context = ScreenUtils.context
            return formatColoredText(ContextCompat.getColor(context, R.color.blue), label)
        }
    }
}
