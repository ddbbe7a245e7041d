/*
 * Rx predicate that passes any item only while the watched LiveData holds a non-null value.
 */
package app.extensions

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.functions.Predicate

internal class HasLiveDataValue<T: Any>(private val liveDataToCheck: LiveData<*>) : Predicate<T> {
    override fun test(t: T): Boolean {
        return liveDataToCheck.value != null
    }
}
