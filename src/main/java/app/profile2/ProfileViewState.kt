package app.profile2

import com.vellenor.widget.VellenorEditText

sealed class ProfileViewState {
    data class NickName(val value: VellenorEditText.Value) : ProfileViewState()
    data class InitNickName(val nickName: String) : ProfileViewState()
    data class NextButton(val text: String, val enabled: Boolean) : ProfileViewState()
    data class ProfileImage(val imageUrl: String, val id: Long) : ProfileViewState()
    object ProfileLoadingState : ProfileViewState()
    /**
     * Plain class, unlike the other states: instances are never equal, so repeats stay distinct.
     */
    class ProfileEmptyState : ProfileViewState()
}
