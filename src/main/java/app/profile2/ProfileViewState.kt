/*
 * View states for the profile screen; most are data classes, so two states with equal payloads
 * compare equal.
 */
package app.profile2

import com.vellenor.widget.VellenorEditText

sealed class ProfileViewState {
    data class NickNameState(val value: VellenorEditText.Value) : ProfileViewState()
    data class InitNickNameState(val nickName: String) : ProfileViewState()
    data class NextButtonState(val text: String, val enabled: Boolean) : ProfileViewState()
    data class ProfileImageState(val imageUrl: String, val id: Long) : ProfileViewState()
    object ProfileLoadingState : ProfileViewState()
    /**
     * Unlike the loading state this is a plain class, so each instance is distinct and equality is
     * by identity.
     */
    class ProfileEmptyState : ProfileViewState()
}
