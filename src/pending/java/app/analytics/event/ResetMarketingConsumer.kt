/*
 * On each banner click, calls setPushAgreement(false, true), enables update, comment and notice
 * pushes, calls setPushAgreementShown and stores today as the agree date.
 */
package app.analytics.event

import java.time.LocalDate

class ResetMarketingConsumer(val owner: HomeViewModel2) : iu.d_2<AnalyticsEvent.EventBannerClicked> {
  override fun accept(t: AnalyticsEvent.EventBannerClicked) {
    owner.settingRepository.run {
      setPushAgreement(false, true)
      setUpdatePushEnabled(true)
      setCommentPushEnabled(true)
      setNoticePushEnabled(true)
      setPushAgreementShown()
      setAgreeDate(LocalDate.now())
    }
  }
}
