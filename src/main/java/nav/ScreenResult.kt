package nav

/**
 * A result another screen returns to the one that opened it.
 */
sealed class ScreenResult {
    data class CreatorSelected(val creatorId: Long) : ScreenResult()
    data class TagSelected(val tag: String) : ScreenResult()
}
