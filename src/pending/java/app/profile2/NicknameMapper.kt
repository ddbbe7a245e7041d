package app.profile2

/**
 * Wraps the stored nickname as the field's initial state.
 */
object NicknameMapper : iu.i_2<Any, Any> {

    override fun apply(o: Any) = ProfileViewState.InitNickNameState(o as String)
}
