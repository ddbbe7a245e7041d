/*
 * Finishes the given main activity whenever it is invoked as a function.
 */
package main

import com.vellenor.ui.activity.MainActivity

object FinishActivityAction : (MainActivity) -> Unit {
  override fun invoke(activity: MainActivity) = activity.finish()
}
