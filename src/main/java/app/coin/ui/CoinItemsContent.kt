/*
 * Draws one product row in a lazy list: looks up the product at the given index, renders it with
 * the view model, then draws a divider in the primary line color.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.coin2.ListItem
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel

// 상품 목록의 각 아이템과 구분선을 그린다
class CoinItemsContent(
    private val items: List<ListItem.ProductItem>,
    private val viewModel: CoinViewModel
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // No bounds check is made here, so the index must lie within items.
        ProductItem(item = items[index], viewModel = viewModel)
        Divider(
            color = colorResource(id = R.color.line_primary)
        )
    }
}
