package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import iu.d_2

class ActionConsumer<T : Any>(
    private val action: (T) -> Unit
) : d_2<ResponseResult<T>> {
    @Throws(Exception::class)
    override fun accept(result: ResponseResult<T>) {
        // Only Success reaches action; any other result is dropped silently.
        if (result is ResponseResult.Success) {
            action(result.data)
        }
    }
}
