/*
 * Sealed set of dialog states for renting an episode; each variant carries the episode id and the
 * coins owned and needed.
 */
package purchase

sealed class RentEpisodeState {

    data class LackOfCoin(
        val episodeId: Long,
        val ownCoin: Int,
        val useCoin: Int,
    ) : RentEpisodeState()

    data class RentEpisodePreview(
        val episodeId: Long,
        val ownCoin: Int,
        val useCoin: Int,
        val isFirst: Boolean,
        val rentDurationHours: Int,
        val episodeTitle: String,
    ) : RentEpisodeState()
}
