package app.repository2

import com.vellenor.data.local.entity.VideoAutoplayStatus
import ru.w_2

/**
 * setStatus takes a VideoAutoplayStatus, but getStatus returns a w_2.
 */
interface AutoplayRepository {
    fun setStatus(status: VideoAutoplayStatus)
    fun getStatus(): w_2
}
