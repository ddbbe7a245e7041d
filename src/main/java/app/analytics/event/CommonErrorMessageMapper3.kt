/*
 * Maps every Error result to one localized common error string, which it reads through the view
 * model's resourcesProvider on each call.
 */
package app.analytics.event

import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

class CommonErrorMessageMapper3(private val viewModel: HomeViewModel2) : Function<ResponseResult.Error, String> {

    override fun apply(it: ResponseResult.Error): String {
        return viewModel.resourcesProvider.getString(R.string.common_error_message)
    }
}
