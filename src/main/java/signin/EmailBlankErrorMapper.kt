/*
 * Rebuilds an edit-text value with the same text but an error state that carries the host's
 * localized email-blank message, dropping the old state.
 */
package signin

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function as i_2

class EmailBlankErrorMapper(val host: SignInViewModel2) : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val value = it as VellenorEditText.Value
        return VellenorEditText.Value(
            state = VellenorEditText.State.Error(
                errorMessage = this.host.resourcesProvider.getString(R.string.email_blank_message),
            ),
            text = value.text,
        )
    }
}
