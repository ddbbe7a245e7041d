/*
 * Sets the held live data to true on each latest-version state; the state's contents are ignored.
 */
package main

import androidx.lifecycle.MutableLiveData
import update.UpdateState

class SetLiveDataTrueAction(val liveData: MutableLiveData<Boolean>) : (UpdateState.LatestVersionState) -> Unit {
  override fun invoke(state: UpdateState.LatestVersionState) = liveData.setValue(true)
}
