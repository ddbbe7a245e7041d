package app.mapper

import com.vellenor.data.local.entity.Season
import iu.i_2

/**
 * A null stopRentString becomes an empty string, so callers never receive null.
 */
object StopRentStringMapper : i_2<Season.Episode, String> {
    override fun apply(it: Season.Episode): String = it.stopRentString ?: ""
}
