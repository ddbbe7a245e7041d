/*
 * Ignores its input and returns the sign-out toast message from the view model's resource
 * provider.
 */
package coin2

import io.reactivex.rxjava3.functions.Function

class SignOutToastMapper(val coinViewModel: CoinViewModel2) : Function<Any, Any> {
    override fun apply(t: Any): Any = coinViewModel.resourcesProvider.getString(com.vellenor.R.string.sign_out_toast_message)
}
