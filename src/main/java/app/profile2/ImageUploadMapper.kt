/*
 * Sends a nickname String to accountRepository.updateNickname for SignUpViewModel.nicknameRequest;
 * a non-String input throws ClassCastException.
 */
package app.profile2

class ImageUploadMapper(private val viewModel: SignUpViewModel) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<Unit>>> {

    override fun apply(o: Any) = viewModel.accountRepository.updateNickname(o as String)
}
