/*
 * Maps any input, whether an error or an event, to the same localized common error message.
 */
package app.coin2

import com.vellenor.R

class CommonErrorMapper(
    val viewModel: CoinPurchaseViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, String> {
    override fun apply(t: Any): String = viewModel.resourcesProvider.getString(R.string.common_error_message)
}
