package app.analytics.event

import app.nav.ActivityEvent
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Passes when the push agreement should be shown or the saved agree date is at least two years old. */
class IsOldAccountFilter(val owner: HomeViewModel2) : io.reactivex.rxjava3.functions.Predicate<ActivityEvent.OnCreate> {
  /**
   * Only whole years count, so a date one day short of two years fails. getAgreeDate is skipped
   * when the first check passes.
   */
  override fun test(t: ActivityEvent.OnCreate): Boolean =
    owner.settingRepository.isFirstRun() || ChronoUnit.YEARS.between(owner.settingRepository.getAgreeDate(), LocalDate.now()) >= 2L
}
