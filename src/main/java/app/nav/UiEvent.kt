package app.nav

import com.vellenor.data.local.entity.RecentReadEpisode
import java.time.ZonedDateTime

sealed class UiEvent {
    /**
     * Loading and Idle are plain classes, so separate instances are never equal, unlike the single
     * Empty.
     */
    class Loading : UiEvent()
    class Idle : UiEvent()
    object Empty : UiEvent()
    data class ServerDateTime(
        val dateTime: ZonedDateTime,
        /** System.nanoTime() of when the dateTime was passed */
        private val nanoTime: Long = System.nanoTime()
    ) : UiEvent() {

        /**
         * nanoTime is monotonic; e.g. created at 1_000 ns and read at 5_000_001_000 ns, this
         * returns dateTime plus five seconds.
         */
        fun currentDateTime(): ZonedDateTime {
            val now = System.nanoTime()
            val delta = now - nanoTime
            return dateTime.plusNanos(delta)
        }

        /** The server's time now, as the title screen's episode rows read it ([currentDateTime]). */
        fun now(): ZonedDateTime = currentDateTime()
    }
    data class ShowMoreBottomSheetDialog(val dialog: DialogState.OwnableDialog) : UiEvent() {
        /** The sheet to show, as the title screen reads it. */
        val event: DialogState.OwnableDialog get() = dialog
    }

    data class ShowToast(val message: String) : UiEvent()

    /**
     * The episode of a title that the reader read last; [recentReadEpisode] is null and
     * [hasRecentReadEpisode] false while none of its episodes was read.
     */
    data class RecentReadState(
        val recentReadEpisode: RecentReadEpisode?,
        val hasRecentReadEpisode: Boolean
    ) : UiEvent()

    /**
     * Asks the screen to scroll its episode list to [episode] when [shouldScroll].
     */
    data class ScrollToEpisode(val shouldScroll: Boolean, val episode: RecentReadEpisode) : UiEvent()
}
