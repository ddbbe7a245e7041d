/*
 * Formats zoned date-times for display: a dotted date, or a relative "time ago" text from string
 * resources read through ScreenUtils.context. formatRelativeTime picks minutes, hours or days, and
 * falls back to the dotted date.
 */
package app.core

import app.resources.ScreenUtils
import com.vellenor.R
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

// The date helpers of AppUtils (app/core/AppUtils.kt) as top-level functions, the form the models
// import and call; AppUtils itself is an R8-merged class of library internals.

fun DayOfWeek.toShortUpperName(): String =
    getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)

fun ZonedDateTime.formatDateDots(): String {
    return DateTimeFormatter.ofPattern("yyyy.MM.dd").format(this)
}

fun ZonedDateTime.formatRelativeTime(): String {
    val now = ZonedDateTime.now()

    // Counts calendar days between midnights, so 23:00 yesterday against 01:00 today gives 1.
    val diffDays = ChronoUnit.DAYS.between(
        this.toLocalDate().atStartOfDay(),
        now.toLocalDate().atStartOfDay()
    )

    return when {
        diffDays in 0L..1L -> {
            // Elapsed hours decide here: 23:00 to 01:00 gives 2 hours, while 08:00 yesterday to
            // 10:00 today gives 26 and takes the day text with diffDays 1.
            val diffHours = ChronoUnit.HOURS.between(this, now)

            if (diffHours == 0L) {
                val diffMinutes = ChronoUnit.MINUTES.between(this, now)
                when (diffMinutes) {
                    0L -> ScreenUtils.context.getString(R.string.before_now)    // When difference < 1min
                    else -> String.format(
                        ScreenUtils.context.getString(R.string.format_before_minute),
                        diffMinutes
                    )
                }
            } else {
                when {
                    diffHours < 24 -> String.format(
                        ScreenUtils.context.getString(R.string.format_before_hour),
                        diffHours
                    )

                    else -> String.format(
                        ScreenUtils.context.getString(R.string.format_before_day),
                        diffDays
                    )
                }
            }
        }

        // Two to six days back read as days; older times, or a later day than now (negative
        // diffDays), show the dotted date.
        diffDays in 2L..6L -> String.format(
            ScreenUtils.context.getString(R.string.format_before_day),
            diffDays
        )

        else -> this.formatDateDots()
    }
}
