/*
 * Returns true when the current profile state differs from the stored one by id or by image URL.
 * For example, ids 3 and 3 with different URLs give true.
 */
package app.profile2

object ProfileChangedFilter : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Boolean> {

    override fun apply(o: Any, o2: Any): Boolean {
        val defaultProfile = o as ProfileViewState.ProfileImageState
        val currentProfile = o2 as ProfileViewState.ProfileImageState
        return defaultProfile.id != currentProfile.id
                || defaultProfile.imageUrl != currentProfile.imageUrl
    }
}
