/*
 * Pulls the raw text out of a nickname text-change event.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

object NicknameTextExtractor : Function<ProfileEvent.NicknameTextChanged, String> {
    override fun apply(it: ProfileEvent.NicknameTextChanged) = it.text
}
