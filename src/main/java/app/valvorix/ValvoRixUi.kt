/*
 * Renders a card receipt screen from view-model state, showing a top bar and, only once the state
 * is a success carrying data, a scrollable receipt. The receipt has three sections: card and
 * transaction details, the supply amount, and business information. Each section is a title, a
 * series of title–value rows and a spacer with a divider. Rows share one fixed-width title column
 * so their values line up.
 */
package app.valvorix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coin.TextColor
import app.coin.TextStyle2
import app.coin.textStyle
import app.coin.textStyleWithLetterSpacing
import app.coin.TopBar
import app.state.ValvoRixContract.ValvoRixUiState
import com.vellenor.R
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.ui.valvorix.ValvoRixViewModel
import java.text.NumberFormat
import java.time.ZonedDateTime
import java.util.Currency
import app.util.formatDateTime

@Composable
fun ValvoRixScreen(model: ValvoRixViewModel? = null, backButtonClick: () -> Unit) {
    // With the default null model nothing is drawn, not even the top bar.
    if (model == null) return

    // Collecting with the lifecycle means state updates are only gathered while the screen is at
    // least started, and each new value recomposes this function.
    val uiState by model.repository.collectAsStateWithLifecycle()

    Column {
        TopBar(R.string.card_receipt, onNavClick = { backButtonClick() })

        (uiState as? ValvoRixUiState.Success)?.data?.run {
            ValvoRixDetails(this)
        }
    }
}

@Composable
fun ValvoRixDetails(data: ValvoRixResponse.Data) {
    // Scrolling is needed because the three sections together can be taller than the screen.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        SectionTitle(stringResource(R.string.card_receipt_title))

        ReceiptInfoRow(stringResource(R.string.card_approve_number), data.cardApproveNumber)
        ReceiptInfoRow(stringResource(R.string.card_name), data.cardName)
        ReceiptInfoRow(stringResource(R.string.card_number), data.cardNumber)
        ReceiptInfoRow(stringResource(R.string.installment_month), data.installmentMonth)
        ReceiptInfoRow(
            stringResource(R.string.approval_date_time),
            try {
                // Parsing needs an ISO-style string with a zone or offset; anything else throws
                // and the catch shows the raw text unchanged.
                val zonedDateTime = ZonedDateTime.parse(data.approveDateTime)
                zonedDateTime.formatDateTime()
            } catch (e: Exception) {
                data.approveDateTime
            })
        ReceiptInfoRow(stringResource(R.string.item_name), data.itemName)
        // The last row of each section passes lastInSection so the following Spacer alone sets the
        // gap before the divider.
        ReceiptInfoRow(
            stringResource(R.string.service_trade_no),
            data.serviceTradeNo.toString(),
            lastInSection = true
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.default_padding)))

        Divider(color = colorResource(R.color.line_primary))

        SectionTitle(stringResource(R.string.supply_amount_title))

        ReceiptInfoRow(
            stringResource(R.string.amount), NumberFormat.getCurrencyInstance().run {
                currency = Currency.getInstance("KRW")
                format(data.amount)
            },
            bold = true,
            lastInSection = true
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.default_padding)))

        Divider(color = colorResource(R.color.line_primary))

        SectionTitle(stringResource(R.string.biz_info_title))

        // These rows all read from the same nested business-info object, so it must be non-null in
        // the response.
        ReceiptInfoRow(
            stringResource(R.string.biz_info_business_name),
            data.woowaBrosBusinessInfo.businessName
        )
        ReceiptInfoRow(
            stringResource(R.string.biz_info_ceo_name),
            data.woowaBrosBusinessInfo.ceoName
        )
        ReceiptInfoRow(
            stringResource(R.string.biz_info_business_number),
            data.woowaBrosBusinessInfo.businessNumber
        )
        ReceiptInfoRow(
            stringResource(R.string.biz_info_tel_number),
            data.woowaBrosBusinessInfo.telNumber
        )
        ReceiptInfoRow(
            stringResource(R.string.biz_info_address),
            data.woowaBrosBusinessInfo.address,
            lastInSection = true
        )

        // The trailing spacer leaves room below the last row when the column is scrolled to its
        // end.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.default_padding)))
    }
}

@Composable
fun ReceiptInfoRow(
    title: String,
    value: String,
    bold: Boolean = false,
    lastInSection: Boolean = false
) {
    // The last row of a section has no bottom padding
    val bottomPadding =
        if (lastInSection) 0.dp else dimensionResource(R.dimen.medium_padding)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.default_padding),
                end = dimensionResource(R.dimen.default_padding),
                bottom = bottomPadding
            )
    ) {
        // A fixed title width keeps every value starting at the same x position, whatever the
        // title length.
        Text(
            text = title,
            modifier = Modifier.width(dimensionResource(R.dimen.coin_receipt_content_title_width)),
            style = textStyleWithLetterSpacing(TextStyle2.BODY2, TextColor.TERTIARY)
        )
        // Bold rows use the plain body style without extra letter spacing, and the other rows use
        // the letter-spaced variant.
        Text(
            text = value, style = if (bold) textStyle(TextStyle2.BODY2)
            else textStyleWithLetterSpacing(TextStyle2.BODY2)
        )
    }
}

@Composable
fun SectionTitle(title: String) {
    // Padding on all four sides separates the title from the divider above and the first row
    // below.
    Text(
        text = title,
        style = textStyle(TextStyle2.BODY1),
        modifier = Modifier.padding(dimensionResource(R.dimen.default_padding))
    )
}
