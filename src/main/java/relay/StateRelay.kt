package relay

import livedata.SingleLiveEvent

/**
 * One-shot state event LiveData: a value bound to it is delivered once.
 */
typealias StateRelay<T> = SingleLiveEvent<T>
