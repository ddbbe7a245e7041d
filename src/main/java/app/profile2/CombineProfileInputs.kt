/*
 * Reorders the four values from SignUpViewModel.changeProfileRequest into an (image URL, profile
 * state, nickname) Triple and drops the second argument, which is the route.
 */
package app.profile2

object CombineProfileInputs : io.reactivex.rxjava3.functions.Function4<Any, Any, Any, Any, Any> {

    override fun apply(o: Any, o2: Any, o3: Any, o4: Any): Any {
        return Triple(
            o as String,
            o3 as ProfileViewState.ProfileImageState,
            o4 as String
        )
    }
}
