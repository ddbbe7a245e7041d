/*
 * Pairs the profile-changed flag (second argument) with the current profile state and ignores the
 * triggering event, as input for ProfileSubmitMapper.
 */
package app.profile2

object ProfileCombiner :
    io.reactivex.rxjava3.functions.Function3<Any, Any, Any, Pair<Boolean, ProfileViewState.ProfileImageState>> {

    override fun apply(o: Any, o2: Any, o3: Any): Pair<Boolean, ProfileViewState.ProfileImageState> {
        val isEdit = o2 as Boolean
        val state = o3 as ProfileViewState.ProfileImageState
        return Pair(isEdit, state)
    }
}
