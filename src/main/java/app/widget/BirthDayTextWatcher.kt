/*
 * Reacts only after each edit to a BirthDayEditText. It sets the widget's state from whether the
 * inner field is empty, reports the input type once the text reaches that type's maxLength, and
 * then signals action done.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import com.vellenor.widget.BirthDayEditText
import com.vellenor.widget.BirthDayEditText.State

class BirthDayTextWatcher(
    val editText: BirthDayEditText
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val editText = editText
        val eText = editText.editText
        editText.state = if (eText.text.isNullOrEmpty()) State.Idle else State.Focused
        val text = eText.text
        val inputType = editText.inputType
        // Only an exact length match reports the value; text that is longer or shorter does not.
        if (text?.length == inputType.maxLength) {
            editText.listener?.onValueChanged(editText.inputType)
        }
        // Runs after every edit whether or not the length check passed, and is skipped when no
        // listener is set.
        editText.listener?.onActionDone()
    }
}
