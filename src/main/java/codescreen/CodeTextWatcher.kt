package codescreen

import android.text.Editable
import android.text.TextWatcher
import app.signup.CodeEvent
import com.vellenor.ui.signupcode.SignUpCodeFragment

/**
 * Posts the whole current text after every edit, so the view model sees the latest full code.
 */
internal class CodeTextWatcher(private val fragment: SignUpCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.dataSource.dispatch(CodeEvent.CodeTextChanged(s.toString()))
    }
}
