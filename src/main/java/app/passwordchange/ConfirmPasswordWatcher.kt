package app.passwordchange

import android.text.Editable
import android.text.TextWatcher
import app.account.password.PasswordEvent
import com.vellenor.ui.passwordchange.PasswordChangeFragment

/**
 * 비밀번호 변경: 비밀번호 확인 입력값 변경 감지
 * 
 * EditText의 텍스트 변경을 감지하여 ActionDispatcher로 전달합니다.
 * 
 * @property fragment PasswordChangeFragment 인스턴스
 */
class ConfirmPasswordWatcher(private val fragment: PasswordChangeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Work happens only after the edit, so the event always holds the complete confirmation text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The confirm field reports as ReNewPasswordChanged. A null Editable would arrive as the
        // text "null".
        val event = PasswordEvent.ReNewPasswordChanged(s.toString())
        fragment.viewModel.actionDispatcher.dispatch(event)
    }
}
