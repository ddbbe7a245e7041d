/*
 * Holds stateless objects whose apply or test methods map, filter or combine values for the
 * episode viewer. Mappers build ViewerState, UiEvent or dialog values from charge info, routes and
 * events; filters test coins, ads, scrolling and binge state; combiners pack values into pairs and
 * triples. No object has fields, so each can be reused in any number of streams. Several come in
 * exact complements, such as CoinSufficiencyFilter and CoinSufficiencyCheck, or AdUnlockableFilter
 * and AdUnlockEligibleFilter, so any given input passes exactly one side.
 */
package app.episode

import app.nav.DialogState.OwnableDialog
import app.nav.Route
import app.nav.UiEvent
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import iu.b_2
import iu.e_2
import iu.i_2
import iu.j_2

class EpisodeViewModel2 {
    /**
     * Ignores the charge info and always yields AutoScrollState(0).
     */
    object ChargeInfoZeroCount : i_2<ChargeInfoResponse, ViewerState> {
        override fun apply(it: ChargeInfoResponse): ViewerState {
            return ViewerState.AutoScrollState(0)
        }
    }

    /**
     * Any episode event yields a hidden ShowAutoScrollState.
     */
    object DisabledStateMapper : i_2<EpisodeEvent, ViewerState> {
        override fun apply(it: EpisodeEvent): ViewerState {
            return ViewerState.ShowAutoScrollState(false)
        }
    }

    /**
     * Passes when the coins (second) are below the price, e.g. 2 coins for useCoin 3 passes;
     * CoinSufficiencyCheck passes the opposite case.
     */
    object CoinSufficiencyFilter : j_2<Triple<ChargeInfoResponse, Int, Route.Episode>> {
        override fun test(it: Triple<ChargeInfoResponse, Int, Route.Episode>): Boolean {
            return it.second < it.first.useCoin
        }
    }

    object ResultCountMapper : i_2<EpisodeEvent.AutoScrollSpeedClicked, ViewerState> {
        override fun apply(it: EpisodeEvent.AutoScrollSpeedClicked): ViewerState {
            return ViewerState.AutoScrollState(it.speed)
        }
    }

    /**
     * True when the last visible position has reached the image count, e.g. 12 images and position
     * 12.
     */
    object EpisodeImageCountFilter : i_2<Pair<EpisodeEvent.VisibleItemPosition, Episode>, Boolean> {
        override fun apply(it: Pair<EpisodeEvent.VisibleItemPosition, Episode>): Boolean {
            return it.second.images.size <= it.first.lastVisibleItemPosition
        }
    }

    /**
     * Coins and episode id come from the pair and the route; useCoin, titleId and hasAd from the
     * charge info.
     */
    object ChargeInfoCombiner : i_2<Triple<ChargeInfoResponse, Int, Route.Episode>, ViewerState> {
        override fun apply(it: Triple<ChargeInfoResponse, Int, Route.Episode>): ViewerState {
            val coins = it.second
            val episodeId = it.third.episodeId
            return ViewerState.ShowLackOfCoinDialog(
                coins = coins,
                useCoin = it.first.useCoin,
                episodeId = episodeId,
                titleId = it.first.titleId,
                hasAd = it.first.hasAd
            )
        }
    }

    object EpisodeTitleRecordMapper : i_2<Pair<EpisodeEvent.CreatorClicked, Episode>, OwnableDialog.CreatorMenuDialog> {
        override fun apply(it: Pair<EpisodeEvent.CreatorClicked, Episode>): OwnableDialog.CreatorMenuDialog {
            return OwnableDialog.CreatorMenuDialog(
                username = it.first.username,
                name = it.first.name,
                titleId = it.second.title.id
            )
        }
    }

    /**
     * Ignores the charge info and turns binge reading off.
     */
    object FalseStateMapper : i_2<ChargeInfoResponse, ViewerState> {
        override fun apply(it: ChargeInfoResponse): ViewerState {
            return ViewerState.Binge(false)
        }
    }

    /**
     * Passes every charge type except FREE.
     */
    object NonFreeChargeFilter : j_2<ChargeInfoResponse> {
        override fun test(it: ChargeInfoResponse): Boolean {
            return it.chargeType != ChargeInfoResponse.ChargeType.FREE
        }
    }

    object ScreenWrapper : i_2<OwnableDialog.CreatorMenuDialog, UiEvent> {
        override fun apply(it: OwnableDialog.CreatorMenuDialog): UiEvent {
            return UiEvent.ShowMoreBottomSheetDialog(it)
        }
    }

    /**
     * Flips binged, e.g. true gives Binge(false).
     */
    object ToggleStateMapper : i_2<ViewerState.Binge, ViewerState> {
        override fun apply(it: ViewerState.Binge): ViewerState {
            return ViewerState.Binge(!it.binged)
        }
    }

    object ProgressPositionSelector : i_2<EpisodeEvent.VisibleItemPosition, Int> {
        override fun apply(it: EpisodeEvent.VisibleItemPosition): Int {
            return it.lastVisibleItemPosition
        }
    }

    /**
     * Repeats the string twice, e.g. "ab" gives "abab"; an empty string stays empty.
     */
    object SuffixedStringMapper : i_2<String, String> {
        override fun apply(it: String): String {
            return "$it$it"
        }
    }

    /**
     * Passes only when the end event is at the bottom and binge is on.
     */
    object ToggleBothFilter : j_2<Pair<EpisodeEvent.OnEndOfScroll, ViewerState.Binge>> {
        override fun test(it: Pair<EpisodeEvent.OnEndOfScroll, ViewerState.Binge>): Boolean {
            return it.first.isBottom && it.second.binged
        }
    }

    object ReadingPositionMapper : i_2<EpisodeProgress, Int> {
        override fun apply(it: EpisodeProgress): Int {
            return it.readingPosition
        }
    }

    /**
     * Packs the scroll position, whether it is within the image count (5 of 10 gives true, 11
     * gives false), and the episode's isVertical.
     */
    object EpisodeStateCombiner : b_2<Int, Episode, Triple<Int, Boolean, Boolean>> {
        override fun apply(scroll: Int, episode: Episode): Triple<Int, Boolean, Boolean> {
            return Triple(scroll, scroll <= episode.images.size, episode.isVertical)
        }
    }

    object NextEpisodeIdMapper : i_2<Episode, Long> {
        override fun apply(it: Episode): Long {
            return it.nextEpisodeId
        }
    }

    /**
     * Passes only when the second and third values are both true, as in EpisodeStateCombiner's
     * triple.
     */
    object BothTrueFilter : j_2<Triple<Any, Boolean, Boolean>> {
        override fun test(it: Triple<Any, Boolean, Boolean>): Boolean {
            return it.second && it.third
        }
    }

    /**
     * Passes any id but 0L, negatives included.
     */
    object NonZeroLongFilter : j_2<Long> {
        override fun test(it: Long): Boolean {
            return it != 0L
        }
    }

    object FirstIntExtractor : i_2<Triple<Int, Boolean, Boolean>, Int> {
        override fun apply(it: Triple<Int, Boolean, Boolean>): Int {
            return it.first
        }
    }

    object IntValueMapper : i_2<Int, Int> {
        override fun apply(it: Int): Int {
            return it
        }
    }

    object LikeEpisodeMapper : i_2<LikeEpisodeResponse, LikeEpisode> {
        override fun apply(it: LikeEpisodeResponse): LikeEpisode {
            return LikeEpisode.of(it)
        }
    }

    /**
     * Passes only rewards that carry an episode id.
     */
    object PresentFilter : j_2<EpisodeEvent.UserEarnedReward> {
        override fun test(it: EpisodeEvent.UserEarnedReward): Boolean {
            return it.episodeId != null
        }
    }

    object ChargeDoneMapper : i_2<EpisodeEvent.ReadFromStartClicked, UiEvent> {
        override fun apply(it: EpisodeEvent.ReadFromStartClicked): UiEvent {
            return UiEvent.Empty
        }
    }

    /**
     * Every route yields a reward without an episode id, which PresentFilter would drop.
     */
    object EmptyChargeResultMapper : i_2<Route.Episode, EpisodeEvent.UserEarnedReward> {
        override fun apply(it: Route.Episode): EpisodeEvent.UserEarnedReward {
            return EpisodeEvent.UserEarnedReward(null)
        }
    }

    object EpisodeEntityMapper : i_2<EpisodeResponse, Episode> {
        override fun apply(it: EpisodeResponse): Episode {
            return Episode.of(it)
        }
    }

    /**
     * Passes unless the charge has an ad and the route wants it shown; AdUnlockEligibleFilter
     * passes exactly the rest.
     */
    object AdUnlockableFilter : j_2<Pair<ChargeInfoResponse, Route.Episode>> {
        override fun test(it: Pair<ChargeInfoResponse, Route.Episode>): Boolean {
            return !it.first.hasAd || !it.second.shouldShowAd
        }
    }

    object ChargeInfoProjector : i_2<Pair<ChargeInfoResponse, Int>, ChargeInfoResponse> {
        override fun apply(it: Pair<ChargeInfoResponse, Int>): ChargeInfoResponse {
            return it.first
        }
    }

    /**
     * Uses only the first coin entry's count, e.g. counts 4 and 6 give 4; an empty list gives 0.
     */
    object CoinCountMapper : i_2<List<CoinResponse>, Int> {
        override fun apply(it: List<CoinResponse>): Int {
            val firstCoinItem = it.firstOrNull()
            val coinCount = firstCoinItem?.count ?: 0
            return coinCount
        }
    }

    object AdUnlockEligibleFilter : j_2<Pair<ChargeInfoResponse, Route.Episode>> {
        override fun test(it: Pair<ChargeInfoResponse, Route.Episode>): Boolean {
            return it.first.hasAd && it.second.shouldShowAd
        }
    }

    /**
     * Returns the first visible position, while ProgressPositionSelector returns the last.
     */
    object TitleSelector : i_2<EpisodeEvent.VisibleItemPosition, Int> {
        override fun apply(it: EpisodeEvent.VisibleItemPosition): Int {
            return it.firstVisibleItemPosition
        }
    }

    object ShowAdStateCombiner : i_2<Pair<ChargeInfoResponse, Route.Episode>, ViewerState> {
        override fun apply(it: Pair<ChargeInfoResponse, Route.Episode>): ViewerState {
            return ViewerState.ShowAdState(it.first.titleId, it.second.episodeId)
        }
    }

    object IntOutputMapper : i_2<Int, Int> {
        override fun apply(it: Int): Int {
            return it
        }
    }

    object FirstFieldMapper : i_2<EpisodeEvent.ShowAdClicked, Long> {
        override fun apply(it: EpisodeEvent.ShowAdClicked): Long {
            return it.episodeId
        }
    }

    object ChargeInfoPairCombiner : b_2<ChargeInfoResponse, Int, Pair<ChargeInfoResponse, Int>> {
        override fun apply(chargeInfo: ChargeInfoResponse, coinCount: Int): Pair<ChargeInfoResponse, Int> {
            return Pair(chargeInfo, coinCount)
        }
    }

    /**
     * The first Long is ignored; titleId comes from the charge info and episodeId from the third
     * value.
     */
    object TitleEpisodeIdMapper : i_2<Triple<Long, ChargeInfoResponse, Long>, ViewerState.ShowAdState> {
        override fun apply(it: Triple<Long, ChargeInfoResponse, Long>): ViewerState.ShowAdState {
            return ViewerState.ShowAdState(titleId = it.second.titleId, episodeId = it.third)
        }
    }

    /**
     * Passes when the coins cover the price, e.g. 3 coins for useCoin 3.
     */
    object CoinSufficiencyCheck : j_2<Pair<ChargeInfoResponse, Int>> {
        override fun test(it: Pair<ChargeInfoResponse, Int>): Boolean {
            return it.second >= it.first.useCoin
        }
    }

    object InvertedResultMapper : i_2<ViewerState.ShowAutoScrollState, ViewerState> {
        override fun apply(it: ViewerState.ShowAutoScrollState): ViewerState {
            return ViewerState.ShowAutoScrollState(!it.isShown)
        }
    }

    object ChargeInfoSelector : i_2<Pair<ChargeInfoResponse, Int>, ChargeInfoResponse> {
        override fun apply(it: Pair<ChargeInfoResponse, Int>): ChargeInfoResponse {
            return it.first
        }
    }

    /**
     * The l method packs its three arguments into a Triple in order.
     */
    object ScreenTripleCombiner : e_2<ChargeInfoResponse, Int, Route.Episode, Triple<ChargeInfoResponse, Int, Route.Episode>> {
        override fun l(
            t1: ChargeInfoResponse,
            t2: Int,
            t3: Route.Episode
        ): Triple<ChargeInfoResponse, Int, Route.Episode> {
            return Triple(t1, t2, t3)
        }
    }
}
