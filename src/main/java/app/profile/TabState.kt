package app.profile

/**
 * Tab setup of the follow management screen: whose lists, the name shown in the title and which
 * tab opens first.
 */
sealed class TabState {
    data class InitializeTabState(
        val username: String,
        val nickname: String,
        val official: Boolean,
        val focusedFollower: Boolean,
    ) : TabState()
}
