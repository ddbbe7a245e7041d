/*
 * A callback that writes each received value into target through its value setter.
 */
package app.extensions

import app.livedata.AppMediatorLiveData

class ValueSetter<T>(
    private val target: AppMediatorLiveData<T>
) : (T) -> Unit {
    override fun invoke(value: T) {
        target.value = value
    }
}
