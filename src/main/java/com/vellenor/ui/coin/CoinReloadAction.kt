/*
 * A no-argument callback that runs the given CoinFragment's onRetry.
 */
package com.vellenor.ui.coin

class CoinReloadAction(private val fragment: CoinFragment) : () -> Unit {
  override fun invoke() = fragment.onRetry()
}
