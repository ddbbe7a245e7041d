/*
 * Copies each scroll position that ScrollSync reports into the adapter's selectedPosition, writing
 * only when the value has changed.
 */
package app.home3

import app.scroll2.ScrollPositionListener

class RankingPositionListener(val adapter: RankingDelegate): ScrollPositionListener {
    override fun onPositionChanged(position: Int) {
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position
        }
    }
}
