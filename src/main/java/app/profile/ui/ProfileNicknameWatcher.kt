/*
 * Forwards each finished nickname edit to the profile view model as a text-changed event. The
 * before-change and during-change callbacks are left empty. The fragment's view model is read on
 * every edit, so it must be available whenever the text can change.
 */
package app.profile.ui

import android.text.Editable
import android.text.TextWatcher
import app.profile2.ProfileEvent
import com.vellenor.ui.profile.ProfileFragment

class ProfileNicknameWatcher(private val fragment: ProfileFragment) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

	}

	override fun afterTextChanged(s: Editable?) {
		fragment.viewModel.eventChannel.dispatch(ProfileEvent.NicknameTextChanged(s.toString()))
	}
}
