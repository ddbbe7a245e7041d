package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError

class ServerErrorFilter<T>(private val errors: Array<VellenorServerError>) : iu.j_2<T> {
    /**
     * Passes only responses whose code is listed in errors; an item of another type throws
     * ClassCastException.
     */
    override fun test(it: T): Boolean = errors.contains((it as VellenorErrorResponse).code)
}
