/*
 * Wraps CoinEmptyView as a lazy-list item that shows the empty-purchase message and image.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.coin.CoinEmptyView
import com.vellenor.R

class EmptyCoinPlaceholderItem(
    private val onPurchaseClick: () -> Unit
) {
    /**
     * The button calls the onPurchaseClick given at construction; title and button text come from
     * string resources.
     */
    @Composable
    operator fun invoke(scopedItem: LazyItemScope) = CoinEmptyView(
        title = stringResource(id = R.string.coin_purchase_empty),
        iconRes = R.drawable.image_blank_1,
        buttonText = stringResource(id = R.string.go_purchase_coin),
        onButtonClick = onPurchaseClick
    )
}
