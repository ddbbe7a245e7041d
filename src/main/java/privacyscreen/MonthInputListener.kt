package privacyscreen

import app.databinding.SignUpPrivacyBinding
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment
import com.vellenor.widget.BirthDayEditText

/**
 * Listener of the month field of the birthday input.
 */
class MonthInputListener(
    val binding: SignUpPrivacyBinding,
    val fragment: SignUpPrivacyFragment
) : BirthDayEditText.Listener {

    /**
     * A full month moves the focus on to the day field.
     */
    override fun onValueChanged(inputType: BirthDayEditText.InputType) {
        binding.dayInput.requestFocus()
    }

    /**
     * Called after every edit: the states of the three fields go to the view model.
     */
    override fun onActionDone() {
        fragment.submitBirthDay()
    }
}
