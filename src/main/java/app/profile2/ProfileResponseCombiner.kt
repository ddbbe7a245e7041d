/*
 * Joins a list of profile images with a profile image state into one pair, list first, so both can
 * travel downstream together.
 */
package app.profile2

import app.search2.SearchTagItem
import io.reactivex.rxjava3.functions.BiFunction

object ProfileResponseCombiner : BiFunction<List<SearchTagItem.ProfileImage>, ProfileViewState.ProfileImageState, Pair<List<SearchTagItem.ProfileImage>, ProfileViewState.ProfileImageState>> {
    override fun apply(
        response: List<SearchTagItem.ProfileImage>,
        profile: ProfileViewState.ProfileImageState
    ) = Pair(response, profile)
}
