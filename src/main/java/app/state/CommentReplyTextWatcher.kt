package app.state

import livedata.SingleLiveEvent

/**
 * One-shot event LiveData for navigation and dialog events: a value set is delivered once.
 */
typealias CommentReplyTextWatcher<T> = SingleLiveEvent<T>
