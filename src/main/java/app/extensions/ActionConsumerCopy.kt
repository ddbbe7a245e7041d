/*
 * Passes the data of Success results to the action and drops every other ResponseResult.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Consumer

class ActionConsumerCopy<T : Any>(
    private val action: (T) -> Unit
) : Consumer<ResponseResult<T>> {
    @Throws(Exception::class)
    override fun accept(result: ResponseResult<T>) {
        // An Error or any other non-Success result neither calls action nor throws.
        if (result is ResponseResult.Success) {
            action(result.data)
        }
    }
}
