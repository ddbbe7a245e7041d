package privacyscreen

import app.databinding.SignUpPrivacyBinding
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment
import com.vellenor.widget.BirthDayEditText

/**
 * Listener of the day field of the birthday input.
 */
class DayInputListener(
    val binding: SignUpPrivacyBinding,
    val fragment: SignUpPrivacyFragment
) : BirthDayEditText.Listener {

    /**
     * A full day ends the input: every field loses its focus and the keyboard closes.
     */
    override fun onValueChanged(inputType: BirthDayEditText.InputType) {
        fragment.clearFocusAll()
    }

    /**
     * Called after every edit: the states of the three fields go to the view model.
     */
    override fun onActionDone() {
        fragment.submitBirthDay()
    }
}
