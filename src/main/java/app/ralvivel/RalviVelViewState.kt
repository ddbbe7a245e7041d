package app.ralvivel

/**
 * View states of the reader letter screen (the view model names them ViewState).
 */
sealed class RalviVelViewState {
    class Hint(@JvmField val hint: String) : RalviVelViewState()
    class Receiver(@JvmField val name: String) : RalviVelViewState()
    class Sender(@JvmField val name: String, @JvmField val profileImgUrl: String) : RalviVelViewState()
    class TextCount(@JvmField val count: String) : RalviVelViewState()
    class SendButton(@JvmField val buttonText: String, @JvmField val canEdit: Boolean) : RalviVelViewState()
    class Idle : RalviVelViewState()
}
