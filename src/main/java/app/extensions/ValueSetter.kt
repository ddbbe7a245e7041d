package app.extensions

import app.livedata.AppMediatorLiveData

class ValueSetter(
    private val target: AppMediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // LiveData.setValue requires the main thread, so sources must deliver there.
        target.value = value
    }
}
