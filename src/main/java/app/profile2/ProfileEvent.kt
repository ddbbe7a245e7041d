/*
 * Closed set of profile-screen events; the singleton cases carry no data, while the data classes
 * carry the typed text, a preview URL or the chosen image item.
 */
package app.profile2

import app.search2.SearchTagItem

sealed class ProfileEvent {
    object ProfileSubmitted : ProfileEvent()
    object ProfileCancelled : ProfileEvent()
    object ProfileBackPressed : ProfileEvent()
    data class NicknameTextChanged(val text: String) : ProfileEvent()
    object ProfileImageClicked : ProfileEvent()
    data class ProfileImagePreview(val url: String) : ProfileEvent()
    data class ProfileImageTypeClicked(val item: SearchTagItem.ProfileImage) : ProfileEvent()
}
