package nav

/**
 * News for every open screen.
 */
sealed class Broadcast {
    object CoinChanged : Broadcast()
}
