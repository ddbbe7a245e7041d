/*
 * Renders the coin purchase history. CoinPurchaseList observes the view model's chartState and,
 * once items exist, builds a LazyColumn of PurchaseDetail rows, an empty-state item when there are
 * none, and a footer. PurchaseDetail lays out each purchase as InfoRow label/value pairs and greys
 * them out unless the state is "PURCHASED". Its receipt button is wired to a PurchaseRefundAction
 * that dispatches through the repository.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coin.TextColor as TextColorType
import app.coin.TextStyle2 as TextStyleType
import app.coin.textStyle
import app.coin.textStyleWithLetterSpacing as valueTextStyle
import app.coin2.ListItem
import app.extensions.TextFormatter.formatValue as formatCompact
import app.util.formatDate
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel
import java.text.NumberFormat
import java.util.Currency

/**
 * Shows one label/value pair. The title has a fixed 49dp width, so values in stacked rows start at
 * the same x. With isSuccess false, both texts use the disabled color.
 */
@Composable
fun InfoRow(
    title: String,
    value: String,
    isSuccess: Boolean = true
) {

    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.small_padding))
    ) {
        Text(
            text = title,
            modifier = Modifier.width(49.dp),
            style = textStyle(
                TextStyleType.BODY3,
                if (isSuccess)
                    TextColorType.TERTIARY
                else
                    TextColorType.DISABLED
            )
        )

        // The value uses the letter-spaced style and starts a medium padding after the fixed-width
        // title.
        Text(
            text = value,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.medium_padding)),
            style = valueTextStyle(
                TextStyleType.BODY3,
                if (isSuccess)
                    TextColorType.PRIMARY
                else
                    TextColorType.DISABLED
            )
        )
    }
}

/**
 * Takes the scroll state from the caller, so the owner keeps the scroll position;
 * emptyItemButtonOnClick is used only by the empty-state item.
 */
@Composable
fun CoinPurchaseList(
    viewModel: CoinViewModel,
    scrollState: LazyListState,
    emptyItemButtonOnClick: () -> Unit
) {
    // observeAsState yields null until the LiveData emits, so nothing is drawn, not even the
    // spacer, before the first state arrives or while its items are null.
    val listState by viewModel.chartState.observeAsState()

    Column {
        val purchaseItems = listState?.items

        if (purchaseItems != null) {
            LazyColumn(state = scrollState) {
                // Each row gets its own PurchaseRefundAction bound to that item, which becomes its
                // receipt click handler.
                items(purchaseItems) { item ->
                    PurchaseDetail(item, PurchaseRefundAction(viewModel, item))
                }
                // With zero purchases, the list holds only the empty placeholder followed by the
                // footer.
                if (purchaseItems.isEmpty()) {
                    item { EmptyCoinPlaceholderItem(emptyItemButtonOnClick)(this) }
                }
                // The footer is appended after the rows whenever items are non-null, under the
                // fixed key "Footer".
                item(key = "Footer") { CoinFooterItem(viewModel)(this) }
            }
            // Fills the remaining height below the list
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
 * Shows one purchase's date, product, state label, remaining coins, price, payment method and
 * optional detail. When receipt is null, the receipt button still appears.
 */
@Composable
fun PurchaseDetail(item: ListItem.PurchaseItem, receipt: (() -> Unit)? = null) {
    val history = item.content

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.default_padding))
    ) {
        Text(
            text = formatDate(history.purchasedAt),
            style = textStyle(TextStyleType.BODY4, TextColorType.QUATERNARY)
        )

        // Only the exact string "PURCHASED" counts as success; any other value, including unknown
        // ones, greys the rows and hides the remaining-coins row.
        val isSuccess = history.purchaseState == "PURCHASED"

        Row(modifier = Modifier.fillMaxWidth()) {
            InfoRow(
                title = stringResource(R.string.product_name),
                value = history.productName,
                isSuccess = isSuccess
            )

            // REFUND, PENDING and EXPIRE get a label; PURCHASED and any other value map to null
            // and then to an empty string, leaving the right-hand label blank.
            val state = when (history.purchaseState) {
                "REFUND" -> stringResource(R.string.purchase_state_refund)
                "PENDING" -> stringResource(R.string.purchase_state_pending)
                "EXPIRE" -> stringResource(R.string.purchase_state_expire)
                "PURCHASED" -> null
                else -> null
            } ?: ""

            // Filling the width with end alignment pushes the state label to the row's right edge.
            Text(
                text = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .alignByBaseline(),
                textAlign = TextAlign.End,
                style = valueTextStyle(TextStyleType.BODY3, TextColorType.DISABLED)
            )
        }

        // Uses the default isSuccess, so this row keeps normal colors; coin_count is a format
        // string filled with the compacted count.
        if (isSuccess) {
            InfoRow(
                stringResource(R.string.product_remain),
                String.format(
                    stringResource(R.string.coin_count),
                    formatCompact(history.remainCoinCount)
                )
            )
        }
        InfoRow(
            stringResource(R.string.product_price),
            NumberFormat.getCurrencyInstance().run {
                // Currency.getInstance throws IllegalArgumentException unless history.currency is
                // a valid ISO 4217 code; symbol placement still follows the default locale.
                currency = Currency.getInstance(history.currency)
                format(history.productPrice) ?: ""
            },
            isSuccess = isSuccess
        )
        InfoRow(
            stringResource(R.string.payment_method),
            history.paymentMethod,
            isSuccess = isSuccess
        )

        // Shown only when a detail string is present.
        history.paymentMethodDetail?.let { detail ->
            InfoRow(
                stringResource(R.string.payment_method_detail),
                detail,
                isSuccess = isSuccess
            )
        }

        // The receipt button appears only when valvoRix is true. If receipt is null, tapping it
        // does nothing.
        history.valvoRix.takeIf { it }?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.medium_padding)))
            // The interaction source survives recompositions, and the click lambda is rebuilt when
            // receipt changes, so it calls the current callback.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        role = Role.Button,
                        onClick = remember(receipt) { { receipt?.invoke() } }
                    )
                    .background(colorResource(R.color.fill_tertiary), RoundedCornerShape(6))
            ) {
                Text(
                    text = stringResource(id = R.string.show_card_recepit),
                    modifier = Modifier.padding(dimensionResource(R.dimen.small_padding)),
                    style = textStyle(TextStyleType.CAPTION, TextColorType.SECONDARY)
                )
            }
        }
    }
}
