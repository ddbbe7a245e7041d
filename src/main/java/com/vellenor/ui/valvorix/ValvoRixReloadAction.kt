/*
 * A no-argument callback that runs the given ValvoRixFragment's onRetry.
 */
package com.vellenor.ui.valvorix

class ValvoRixReloadAction(private val fragment: ValvoRixFragment) : () -> Unit {
  override fun invoke() = fragment.onRetry()
}
