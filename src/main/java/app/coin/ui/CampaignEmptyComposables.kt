/*
 * Provides the empty-state lazy item for campaign coins, a CoinEmptyView with the campaign empty
 * text and guide image.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.coin.CoinEmptyView
import com.vellenor.R

internal object CampaignEmptyComposables {
    /**
     * Typed as LazyItemScope content, so it can be passed straight as an item's content lambda.
     */
    val campaignEmptyContent: @Composable LazyItemScope.() -> Unit = {
        CoinEmptyView(
            title = stringResource(R.string.campaign_coin_empty),
            iconRes = R.drawable.image_guide_coin_campaign
        )
    }
}
