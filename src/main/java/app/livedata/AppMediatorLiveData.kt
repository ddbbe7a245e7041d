package app.livedata

import androidx.lifecycle.MediatorLiveData

/**
 * The app's MediatorLiveData, used to merge several LiveData sources into one.
 */
open class AppMediatorLiveData<T> : MediatorLiveData<T>()
