/*
 * Wraps the default nickname String in InitNickNameState for SignUpViewModel.nicknameSubject.
 */
package app.profile2

object NicknameMapper : io.reactivex.rxjava3.functions.Function<Any, ProfileViewState.InitNickNameState> {

    override fun apply(o: Any) = ProfileViewState.InitNickNameState(o as String)
}
