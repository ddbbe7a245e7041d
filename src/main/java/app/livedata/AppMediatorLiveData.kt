package app.livedata

import livedata.SingleLiveEvent

/**
 * The app's MediatorLiveData, used to merge several LiveData sources into one; a value set is
 * delivered once.
 */
open class AppMediatorLiveData<T> : SingleLiveEvent<T>()
