/*
 * Renders one purchase row in a lazy list, with a refund action bound to that item and a divider
 * beneath it.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.coin2.ListItem
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel

@Composable
fun LazyItemScope.CoinPagerItemContent(index: Int, tabs: List<ListItem.PurchaseItem>, viewModel: CoinViewModel) {
    // index must be within tabs, or the lookup throws.
    val purchase = tabs[index]
    PurchaseDetail(purchase, PurchaseRefundAction(viewModel, purchase))
    Divider(color = colorResource(id = R.color.line_primary))
}
