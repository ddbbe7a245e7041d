package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * One stream fed by this LiveData and [others]: observers get whichever of them sets a value last.
 */
fun <T> LiveData<out T>.mergeTriggers(vararg others: LiveData<out T>): LiveData<T> {
    val result = MediatorLiveData<T>()
    (listOf(this) + others).forEach { source ->
        result.addSource(source) { value -> result.value = value }
    }
    return result
}
