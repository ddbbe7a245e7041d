package app.user

import nx.b_2
import qx.o_2

/**
 * Unlinking takes no arguments and yields Unit, so callers learn only success or failure.
 */
interface UserApi {
    @o_2("/v1/user/unlink")
    fun unlink(): b_2<Unit>
}
