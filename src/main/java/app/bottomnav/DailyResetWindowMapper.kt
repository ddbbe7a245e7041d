package app.bottomnav

import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

object DailyResetWindowMapper : Function<LocalDateTime, Boolean> {

    // True when today's 3:00 reset has passed and the given time lies before it.
    override fun apply(t: LocalDateTime): Boolean {
        // Before 3:00 local time the result is always false. At 10:00, yesterday 23:00 gives true
        // and today 4:00 gives false.
        val dailyResetTimeToday = LocalDateTime.of(LocalDate.now(), LocalTime.of(3, 0))
        return (LocalDateTime.now().isAfter(dailyResetTimeToday) && t.isBefore(dailyResetTimeToday))
    }
}
