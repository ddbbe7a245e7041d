/*
 * Function object that, when invoked, reports a shortcut click with the shortcut's name and target
 * URL through the holder's view model.
 */
package app.home3

import app.analytics.event.AnalyticsEvent
import com.vellenor.data.local.entity.Home

class ShortcutClickAction(
    private val holder: ShortcutViewHolder,
    private val shortcut: Home.HomePayload.HomeShortcut.ShortCut
) : () -> Unit {
    override fun invoke() {
        holder.viewModel.actions.dispatch(AnalyticsEvent.ShortcutClicked(shortcut.name, shortcut.targetUrl))
    }
}
