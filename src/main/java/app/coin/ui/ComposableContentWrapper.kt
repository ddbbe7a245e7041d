/*
 * Keeps one campaign item and draws it as a campaign history row.
 */
package app.coin.ui

import androidx.compose.runtime.Composable
import app.coin2.ListItem

class ComposableContentWrapper(private val item: ListItem.CampaignItem) {
    @Composable
    fun Render() {
        CampaignHistoryItem(item)
    }
}
