package app.profile2

import app.search2.SearchTagItem
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Bundles the tag list with the profile image, both unchanged, as one Pair.
 */
object ProfileResponseCombiner : BiFunction<List<SearchTagItem.ProfileImageTag>, ProfileViewState.ProfileImage, Pair<List<SearchTagItem.ProfileImageTag>, ProfileViewState.ProfileImage>> {
    override fun apply(
        response: List<SearchTagItem.ProfileImageTag>,
        profile: ProfileViewState.ProfileImage
    ) = Pair(response, profile)
}
