package main

import androidx.lifecycle.d0_2
import update.UpdateState

/**
 * The state's contents are ignored, and every call passes true to j.
 */
class SetLiveDataTrueAction(val liveData: d0_2<Boolean>) : (UpdateState.LatestVersionState) -> Unit {
  override fun invoke(state: UpdateState.LatestVersionState) = liveData.j(true)
}
