package app.passwordchange

import android.text.Editable
import android.text.TextWatcher
import app.account.password.PasswordEvent
import com.vellenor.ui.passwordchange.PasswordChangeFragment

/**
 * 비밀번호 변경: 현재 비밀번호 입력값 변경 감지
 * 
 * EditText의 텍스트 변경을 감지하여 ActionDispatcher로 전달합니다.
 * 
 * @property fragment PasswordChangeFragment 인스턴스
 */
class CurrentPasswordWatcher(private val fragment: PasswordChangeFragment) : TextWatcher {
    /**
     * Only afterTextChanged acts, so each event carries the field's full text after the edit is
     * applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Sent on every edit. A null Editable would go out as "null", since Kotlin's toString on a
        // null value returns that.
        val event = PasswordEvent.CurrentPasswordChanged(s.toString())
        fragment.viewModel.actionDispatcher.dispatch(event)
    }
}
