package com.vellenor.ui.signupprivacy

import android.view.View
import com.vellenor.R
import com.vellenor.widget.BirthDayEditText
import app.databinding.SignUpPrivacyBinding
import app.extensions.observeInView
import privacyscreen.DayInputListener
import privacyscreen.MonthInputListener
import privacyscreen.SignUpPrivacyBaseFragment
import privacyscreen.YearInputListener
import app.signup.privacy.SignUpPrivacyBirthDayStateModel as BirthDayViewModelModel
import app.signup.privacy.BirthDayFieldStatus as DayStatus
import app.signup.privacy.SignUpPrivacyAction
import app.signup.privacy.SignUpPrivacyBirthDayModel

/**
 * Fragment for collecting user privacy information (such as birthday) during the sign-up process.
 *
 * Handles input for year, month, and day, and manages navigation to the profile and email input steps.
 */
class SignUpPrivacyFragment :
    SignUpPrivacyBaseFragment<SignUpPrivacyBinding, SignUpPrivacyViewModel>() {

    /** Layout resource for this fragment. */
    override val layoutRes: Int = R.layout.fragment_sign_up_privacy

    /** ViewModel class reference. */
    override val viewModelClass = SignUpPrivacyViewModel::class

    /**
     * Binds observers and listeners for user input and navigation.
     *
     * - Hides the keyboard on initialization.
     * - Sets up title click and year/month/day input listeners.
     * - Observes ViewModel state changes and navigation events.
     */
    override fun initializeObservers() {

        // Hide keyboard on initialization
        hideKeyboard()

        // Set up title click listener to clear focus
        binding.titleText.setOnClickListener {
            clearFocusAll()
            // titleText is the Next button (the binding enables it from validityState): it submits the birthday as typed.
            viewModel.dataSource.dispatch(SignUpPrivacyAction.NextClicked(SignUpPrivacyBirthDayModel(binding.yearInput.getText(), binding.monthInput.getText(), binding.dayInput.getText())))
        }

        // Set up year input listener
        binding.yearInput.setListener(YearInputListener(binding, this))

        // Set up month input listener
        binding.monthInput.setListener(MonthInputListener(binding, this))

        // Set up day input listener
        binding.dayInput.setListener(DayInputListener(binding, this))

        // Observe birthday result and show the error state on invalid fields
        observeInView(viewModel.yearState) { state ->
            state.model.let { birthDay ->
                if (birthDay.year == DayStatus.ERROR) {
                    // Only ERROR sets Warning. A field that is not in error keeps its current
                    // state, since nothing here resets it.
                    binding.yearInput.setState(BirthDayEditText.State.Warning)
                }
                if (birthDay.month == DayStatus.ERROR) {
                    binding.monthInput.setState(BirthDayEditText.State.Warning)
                }
                if (birthDay.day == DayStatus.ERROR) {
                    binding.dayInput.setState(BirthDayEditText.State.Warning)
                }
            }
        }

        // Clear focus from all inputs when this state is emitted
        observeInView(viewModel.monthState) {
            // Only the emission matters here; its value is ignored.
            clearFocusAll()
        }

        // Observe profile navigation event and navigate to profile screen
        observeInView(viewModel.profileEvent) {
            navigateToScreen(
                R.id.action_signUpPrivacyFragment_to_navigationProfile,
                it.screen
            )
        }

        // Observe email navigation event and navigate to email input screen
        observeInView(viewModel.emailEvent) {
            navigateToScreen(
                R.id.action_signUpPrivacyFragment_to_signUpEmailFragment,
                it.screen
            )
        }
    }

    /**
     * Clears focus from all input fields and hides the keyboard.
     */
    fun clearFocusAll() {
        // All three inputs are cleared before the keyboard is hidden, so none keeps focus and
        // reopens it.
        binding.yearInput.clearFocus()
        binding.monthInput.clearFocus()
        binding.dayInput.clearFocus()
        hideKeyboard()
    }

    /**
     * Submits the current birthday state from the input fields to the ViewModel.
     */
    fun submitBirthDay() {
        // Only each input's state is sent, not its text. toDayState maps each state to a
        // DayStatus.
        viewModel.dataSource.dispatch(
            SignUpPrivacyAction.BirthDayUpdated(
                BirthDayViewModelModel(
                    binding.yearInput.getCurrentState().toDayState(),
                    binding.monthInput.getCurrentState().toDayState(),
                    binding.dayInput.getCurrentState().toDayState()
                )
            )
        )
    }

    /**
     * Converts [BirthDayEditText.State] to [DayStatus] for ViewModel.
     */
    fun BirthDayEditText.State.toDayState(): DayStatus {
        // This when has no else branch, so a new State value fails to compile until it is mapped
        // here.
        return when (this) {
            BirthDayEditText.State.Focused -> DayStatus.AVAILABLE
            BirthDayEditText.State.Warning -> DayStatus.ERROR
            BirthDayEditText.State.Idle -> DayStatus.IDLE
        }
    }

    /**
     * Runs on every resume, including a return from a later step, so the year input regains focus
     * each time.
     */
    override fun onResume() {
        super.onResume()
        val view: View = binding.yearInput
        // The request is posted 200 ms later through the view, so it runs on the view's thread
        // after the current layout pass.
        view.postDelayed(
            {
                view.requestFocus()
            },
            200L
        )
    }
}
