package app.signup2

import com.vellenor.widget.VellenorEditText

/**
 * State of the sign-up email field.
 */
sealed class EmailState {
    data class Email(val value: VellenorEditText.Value) : EmailState()
}
