package app.time

import app.core.formatDateDots
import java.time.ZonedDateTime

/**
 * The dates the title screen's episode rows show (EpisodeItemBinding2).
 */
object DateFormatter {

    /**
     * An episode's display date as the lists show dates ("2024.03.04").
     */
    @JvmStatic
    fun toDisplayText(dateTime: ZonedDateTime): String = dateTime.formatDateDots()
}
