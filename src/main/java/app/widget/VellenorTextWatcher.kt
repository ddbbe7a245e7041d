/*
 * After each text change, asks the VellenorEditText to refresh its delete control's visibility;
 * the before-change and on-change callbacks do nothing.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import com.vellenor.widget.VellenorEditText

class VellenorTextWatcher(
    val editText: VellenorEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        editText.apply {
            updateDeleteVisibility()
        }
    }
}
