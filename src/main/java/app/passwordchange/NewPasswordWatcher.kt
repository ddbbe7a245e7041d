package app.passwordchange

import android.text.Editable
import android.text.TextWatcher
import app.account.password.PasswordEvent
import com.vellenor.ui.passwordchange.PasswordChangeFragment

/**
 * 비밀번호 변경: 신규 비밀번호 입력값 변경 감지
 * 
 * EditText의 텍스트 변경을 감지하여 ActionDispatcher로 전달합니다.
 * 
 * @property fragment PasswordChangeFragment 인스턴스
 */
class NewPasswordWatcher(private val fragment: PasswordChangeFragment) : TextWatcher {
    /**
     * The first two callbacks stay empty, so nothing is sent until an edit has been applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Each edit sends the whole field. A null Editable would be sent as the text "null".
        val event = PasswordEvent.NewPasswordChanged(s.toString())
        fragment.viewModel.actionDispatcher.dispatch(event)
    }

}
