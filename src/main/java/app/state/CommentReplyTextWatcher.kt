package app.state

import app.livedata.AppMediatorLiveData

/**
 * One-shot event LiveData for navigation and dialog events: a value set is delivered once.
 */
typealias CommentReplyTextWatcher<T> = AppMediatorLiveData<T>
