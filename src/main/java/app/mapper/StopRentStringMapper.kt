/*
 * Gives the episode's stopRentString, or an empty string when that is null.
 */
package app.mapper

import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.functions.Function
object StopRentStringMapper : Function<Season.Episode, String> {
    override fun apply(it: Season.Episode): String = it.stopRentString ?: ""
}
