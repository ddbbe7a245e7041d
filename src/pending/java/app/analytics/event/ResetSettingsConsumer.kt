/*
 * On each notice-tab click, calls setPushAgreement(true, true), enables update, comment and notice
 * pushes, calls setPushAgreementShown and stores today as the agree date.
 */
package app.analytics.event

import java.time.LocalDate

class ResetSettingsConsumer(val owner: HomeViewModel2) : iu.d_2<AnalyticsEvent.NoticeTabClicked> {
  override fun accept(t: AnalyticsEvent.NoticeTabClicked) {
    owner.settingRepository.run {
      setPushAgreement(true, true)
      setUpdatePushEnabled(true)
      setCommentPushEnabled(true)
      setNoticePushEnabled(true)
      setPushAgreementShown()
      // LocalDate.now() uses the system default time zone to decide which day is stored.
      setAgreeDate(LocalDate.now())
    }
  }
}
