/*
 * Adds a viewed-title entry to appboyStore, made from a timestamp and the second argument's title
 * id, and returns Unit.
 */
package app.episode

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.vellenor.data.local.entity.Episode
import functions.BiMapper

class EpisodeLogFileNamer(private val viewModel: EpisodeViewModel2) : BiMapper {
    override fun apply(t1: Any, t2: Any): Any {
        t2 as Episode
        // The entry is the system-zone time to the second as 14 digits, an underscore, then the
        // title id; t1 is not read.
        viewModel.appboyStore.addViewedTitleId("${ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))}_${t2.title.id}")
        return Unit
    }
}
