package ad

/**
 * What the episode viewer asks of its ads.
 */
sealed class AdAction {
    /**
     * Reload the screen's content (the viewer's reload request).
     */
    class Reload : AdAction()
}
