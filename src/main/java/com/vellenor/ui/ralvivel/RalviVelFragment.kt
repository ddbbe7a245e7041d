package com.vellenor.ui.ralvivel

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.RalviVelBinding
import app.extensions.observeInView
import app.ralvivel.RalviVelEvent
import app.ui.listeners.FragmentFocusListener
import app.ui.listeners.LetterTextWatcher
import app.ui.listeners.RalviVelHiltBase
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R

/**
 * Reader letter screen (fan letters to a creator, or letters to the service): the editor, its
 * length, the send button, and a confirmation before leaving with text written.
 */
class RalviVelFragment : RalviVelHiltBase<RalviVelBinding, RalviVelViewModel>() {

    override val layoutRes: Int = R.layout.fragment_ralvi_vel

    override val viewModelClass = RalviVelViewModel::class

    /** Read by the focus and touch listeners of the editor. */
    @JvmField
    val placeholder = 0

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.actions.dispatch(RalviVelEvent.Cancelled())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun initializeObservers() {
        binding.editText.addTextChangedListener(LetterTextWatcher(this))
        binding.editText.onFocusChangeListener = FragmentFocusListener(this, 0)

        observeInView(viewModel.confirmExitEvents) {
            context?.let { ctx ->
                MaterialDialog(ctx).apply {
                    message(res = R.string.ralvi_vel_confirm_to_exit)
                    negativeButton(res = R.string.cancel)
                    positiveButton(res = R.string.confirm) {
                        viewModel.actions.dispatch(RalviVelEvent.BackClicked())
                    }
                }.show()
            }
        }
        observeInView(viewModel.backEvents) {
            hideKeyboard()
            navigateUp()
        }
    }

    /**
     * Scrolls so that the line holding the cursor of [editText] stays in view.
     */
    fun scrollToCursor(editText: AppCompatEditText) {
        editText.post {
            val layout = editText.layout ?: return@post
            val rect = Rect()
            layout.getLineBounds(layout.getLineForOffset(editText.selectionEnd), rect)
            rect.offset(editText.paddingLeft, editText.paddingTop)
            editText.requestRectangleOnScreen(rect)
        }
    }
}
