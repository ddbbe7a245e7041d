/*
 * Writes each value it is called with into the LiveData; setValue requires the main thread.
 */
package app.extensions

import androidx.lifecycle.MutableLiveData

internal class SetValueLambda (val liveData: MutableLiveData<Any>) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        liveData.value = it
    }

}
