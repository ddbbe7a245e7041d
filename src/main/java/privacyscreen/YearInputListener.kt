package privacyscreen

import app.databinding.SignUpPrivacyBinding
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment
import com.vellenor.widget.BirthDayEditText

/**
 * Listener of the year field of the birthday input.
 */
class YearInputListener(
    val binding: SignUpPrivacyBinding,
    val fragment: SignUpPrivacyFragment
) : BirthDayEditText.Listener {

    /**
     * A full year moves the focus on to the month field.
     */
    override fun onValueChanged(inputType: BirthDayEditText.InputType) {
        binding.monthInput.requestFocus()
    }

    /**
     * Called after every edit: the states of the three fields go to the view model.
     */
    override fun onActionDone() {
        fragment.submitBirthDay()
    }
}
