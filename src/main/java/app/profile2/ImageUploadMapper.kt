package app.profile2

/**
 * Sends the confirmed nickname through updateNickname.
 */
class ImageUploadMapper(private val viewModel: SignUpViewModel) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any) = viewModel.accountRepository.updateNickname(o as String)
}
