/*
 * Turns episode viewer happenings into app log entries. Each subclass is a data class whose fields
 * are its whole payload. toLogEntity sends it as an Event under the class's simple name, with the
 * generated toString text as its only detail value. Renaming a class or a field therefore changes
 * what the log records.
 */
package log

import app.episode.EpisodeState

/**
 * App log events of the episode viewer; each names the episode (or title) it happened on.
 */
sealed class LogEvent {
    /**
     * As the app log sends it: named after the event, with what it carries.
     */
    fun toLogEntity() = app.analytics.events.LogEntity(
        app.analytics.events.LogEntity.LogType.Event, "episode", "episode", javaClass.simpleName, mapOf("detail" to toString())
    )

    /**
     * For example, ViewEpisode(42) is logged under the name ViewEpisode with the detail
     * "ViewEpisode(episodeId=42)".
     */
    data class ViewEpisode(val episodeId: Long) : LogEvent()
    data class ReadEpisodeEnd(val episodeId: Long) : LogEvent()
    data class LoadContent(val episodeId: Long) : LogEvent()
    /**
     * This event carries a title id, so its detail reads titleId= rather than episodeId=.
     */
    data class ClickEpisodeList(val titleId: Long) : LogEvent()
    data class ChangeViewerSetting(val episodeId: Long, val setting: EpisodeState.ViewerSetting) : LogEvent()
    data class ClickTitle(val episodeId: Long) : LogEvent()
    data class ClickNextEpisode(val episodeId: Long) : LogEvent()
    data class ClickPrevEpisode(val episodeId: Long) : LogEvent()
    data class ClickCommentPreview(val episodeId: Long) : LogEvent()
    data class ClickCommentList(val episodeId: Long) : LogEvent()
    data class ClickShare(val episodeId: Long) : LogEvent()
    data class ClickPostTag(val episodeId: Long) : LogEvent()
    data class Share(val episodeId: Long) : LogEvent()
    data class ShowAd(val episodeId: Long) : LogEvent()
    /**
     * There is no episode id here; the detail holds whatever the Ad value's toString produces.
     */
    data class ShowAdDialog(val ad: EpisodeState.Ad) : LogEvent()
    data class ShowRentDialog(val dialog: EpisodeState.RentDialog) : LogEvent()
    data class ShowCoinShortage(val dialog: EpisodeState.RentDialog) : LogEvent()
    data class ShowPurchaseDialog(val episodeId: Long, val dialog: EpisodeState.PurchaseDialog) : LogEvent()
    data class ToggleMenu(val episodeId: Long, val visible: Boolean) : LogEvent()
    data class ShowGuide(val episodeId: Long) : LogEvent()
    data class Close(val episodeId: Long) : LogEvent()
    data class TagSearchResult(val episodeId: Long) : LogEvent()
    data class PelveViaResult(val episodeId: Long) : LogEvent()
}
