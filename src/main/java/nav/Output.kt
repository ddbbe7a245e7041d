package nav

/**
 * What a screen hands to its host: a toast text, a coin balance change, or closing with the id
 * of the episode it showed.
 */
sealed class Output {
    data class Toast(val message: String) : Output()
    object CoinUpdated : Output()
    data class Close(val episodeId: Long) : Output()
}
