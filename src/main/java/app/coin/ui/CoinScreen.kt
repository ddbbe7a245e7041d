/*
 * Draws the coin product tab from the view model's leftPanelState. CoinScreen observes that
 * LiveData; while it holds nothing, only an empty Column is drawn. Once items arrive, the list
 * shows them, then a goodbye item if there are none, then the footer, with a filler below.
 * ProductItem draws one row: the coin count put into a string resource, and the price formatted in
 * the product's own currency. A click on the price box passes the view model and the item to
 * CoinPurchaseClick.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.coin.CoinInformation
import app.coin.TextColor
import app.coin.TextStyle2
import app.coin.textStyle
import app.coin2.ListItem
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel
import java.text.NumberFormat
import java.util.Currency

/**
 * The product tab of the coin pager: the coin products the store offers (leftPanelState, empty
 * while the store is not connected), each with its price button, or the goodbye view when there
 * are none; the coin information block closes the list.
 */
@Composable
fun CoinScreen(viewModel: CoinViewModel, scrollState: LazyListState) {
    // observeAsState without an initial value gives null until the LiveData first emits, so the
    // first frame shows no list.
    val productState by viewModel.leftPanelState.observeAsState()
    val products = productState?.items
    Column {
        if (products != null) {
            LazyColumn(state = scrollState) {
                // Compose requires keys to be unique within one LazyColumn, so
                // ProductItemIdSelector must never repeat a key or return "Footer".
                items(products.size, key = { ProductItemIdSelector(products[it]) }) { index ->
                    with(CoinItemsContent(products, viewModel)) { Content(index) }
                }
                // With 0 products the list holds just the goodbye item and the footer.
                if (products.isEmpty()) {
                    item(content = GoodbyeCoinComposables.goodbyeCoinContent)
                }
                item(key = "Footer") { CoinInformation(callbacks = viewModel, showTopDivider = true) }
            }
            // weight(1f) gives the Spacer whatever height the list leaves, so the secondary
            // background fills the rest of the screen.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.bg_secondary))
            )
        }
    }
}

/**
 * One product row: its coin count, and its price as the button that starts the purchase
 * (CoinPurchaseClick).
 */
@Composable
fun LazyItemScope.ProductItem(item: ListItem.ProductItem, viewModel: CoinViewModel?) {
    val product = item.content
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.default_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is passed as text, so coin_count needs a %s placeholder.
        Text(
            text = String.format(stringResource(R.string.coin_count), product.coinCount.toString()),
            style = textStyle(TextStyle2.BODY1, TextColor.PRIMARY)
        )
        Box(
            modifier = Modifier
                .clickable(onClick = CoinPurchaseClick(viewModel, item))
                .background(colorResource(R.color.fg_enabled), RoundedCornerShape(6))
        ) {
            Text(
                text = NumberFormat.getCurrencyInstance().run {
                    // Currency.getInstance throws IllegalArgumentException for a code outside ISO
                    // 4217. With a US default locale, currency "USD" and price 4.99 give "$4.99".
                    currency = Currency.getInstance(product.currency)
                    format(product.productPrice) ?: ""
                },
                modifier = Modifier.padding(dimensionResource(R.dimen.small_padding)),
                style = textStyle(TextStyle2.BODY2, TextColor.INVERSE)
            )
        }
    }
}
