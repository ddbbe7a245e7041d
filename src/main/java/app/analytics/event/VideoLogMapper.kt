/*
 * Builds a title-click analytics event for a video title click by passing "video" with the title's
 * id and name to the owner's buildTitleClickEvent.
 */
package app.analytics.event

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

/** Maps [AnalyticsEvent.VideoTitleClicked] to an analytics event. */
class VideoLogMapper(val owner: HomeViewModel2) : Function<AnalyticsEvent.VideoTitleClicked, AmplitudeEventEntity> {
  override fun apply(t: AnalyticsEvent.VideoTitleClicked): AmplitudeEventEntity =
    owner.buildTitleClickEvent("video", t.titleId, t.titleName)
}
