package app.livedata

import livedata.SingleLiveEvent

/**
 * One-shot event LiveData: a value set is delivered once.
 */
typealias EventLiveData<T> = SingleLiveEvent<T>
