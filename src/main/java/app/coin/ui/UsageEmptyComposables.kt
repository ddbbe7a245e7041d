/*
 * Provides the empty-state lazy item for coin usage history, a CoinEmptyView with the usage empty
 * text and image.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.coin.CoinEmptyView
import com.vellenor.R

internal object UsageEmptyComposables {
    /**
     * CoinUsageScreen adds this as an item when its list is empty.
     */
    val usageEmptyContent: @Composable LazyItemScope.() -> Unit = {
        CoinEmptyView(
            title = stringResource(R.string.coin_usage_empty),
            iconRes = R.drawable.image_guide_coin_usage
        )
    }
}
