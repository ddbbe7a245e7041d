package extensions

import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent

/**
 * One stream fed by this LiveData and [others]: observers get whichever of them sets a value last,
 * once (the streams are navigations: a view made again does not replay the last one).
 */
fun <T> LiveData<out T>.mergeTriggers(vararg others: LiveData<out T>): LiveData<T> {
    val result = SingleLiveEvent<T>()
    (listOf(this) + others).forEach { source ->
        result.addSource(source) { value -> result.value = value }
    }
    return result
}

/** This LiveData's values through [transform], each delivered once (a navigation, as above). */
fun <X, Y> LiveData<X>.mapOnce(transform: (X) -> Y): LiveData<Y> =
    SingleLiveEvent<Y>().apply { addSource(this@mapOnce) { value = transform(it) } }
