/*
 * Provides a lazy item showing CoinEmptyView with the goodbye_coin text and a fade-out coin image.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.coin.CoinEmptyView
import com.vellenor.R

internal object GoodbyeCoinComposables {
    /**
     * Typed as LazyItemScope content, so it can be passed directly as an item's content lambda.
     */
    val goodbyeCoinContent: @Composable LazyItemScope.() -> Unit = {
        CoinEmptyView(
            title = stringResource(R.string.goodbye_coin),
            iconRes = R.drawable.img_buycoin_fadeout
        )
    }
}
