package app.util

import app.extensions.TextFormatter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// The count and date formatters the coin screens import from app.util: counts through
// TextFormatter, dates as year.month.day (with the time for the usage history).

fun Int.formatCount(): String = TextFormatter.formatCount(this)

fun formatDate(date: ZonedDateTime): String = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(date)

fun ZonedDateTime.formatDateTime(): String = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm").format(this)
