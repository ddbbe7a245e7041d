package postwrite

import android.view.View
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteFragment

/**
 * Hides the keyboard when the post editor's text field loses focus.
 */
class FocusChangeListener(
    private val fragment: ZenreRexPostWriteFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.hideKeyboard()
        }
    }
}
