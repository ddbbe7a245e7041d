/*
 * Renders the campaign entry at the given index of items, followed by a primary-line-colored
 * divider; an index outside the list throws.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.coin2.ListItem
import com.vellenor.R

class PurchaseItemBuilder(
    private val items: List<ListItem.CampaignItem>
) {
    @Composable
    operator fun invoke(scopedItem: LazyItemScope, index: Int) {
        CampaignHistoryItem(items[index])
        Divider(color = colorResource(id = R.color.line_primary))
    }
}
