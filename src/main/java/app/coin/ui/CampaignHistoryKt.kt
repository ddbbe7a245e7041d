/*
 * Renders a campaign coin history screen with Jetpack Compose: CampaignHistoryList observes the
 * view model's summary state and lays out each campaign through CampaignHistoryItem, which builds
 * its label-value lines with InfoRow. An item's expired flag is inverted into the enabled argument
 * passed to every row, so expiry switches text to the disabled color throughout. The caller owns
 * the LazyListState, so scroll position is held outside this list.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coin2.ListItem.CampaignItem
import app.coin.TextColor as TextColorType
import app.coin.TextStyle2 as TypographyType
import app.coin.textStyle
import app.coin.textStyle as typographyStyle
import app.util.formatCount
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel
import java.time.format.DateTimeFormatter

@Composable
fun CampaignHistoryList(
    viewModel: CoinViewModel,
    scrollState: LazyListState
) {
    // observeAsState yields null until the LiveData first delivers a value, so the state and its
    // items can be null on early frames.
    val coinSummaryState by viewModel.summaryState.observeAsState()

    val items = coinSummaryState?.items
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // While items is null nothing is drawn, not even the spacer; an empty but non-null list
        // still shows the empty view and the footer.
        if (items != null) {
            LazyColumn(
                state = scrollState
            ) {
                // Keys must be unique within the list. Here they come from each item's position,
                // so equal items still get distinct keys.
                itemsIndexed(items, key = { index, _ -> index }) { _, item ->
                    CampaignHistoryItem(item = item)
                }

                // An empty list shows the campaign empty view in place of rows, as the usage tab does.
                if (items.isEmpty()) {
                    item(content = CampaignEmptyComposables.campaignEmptyContent)
                }

                // The string key "Footer" can never equal the integer index keys above, so it
                // stays unique alongside them.
                item("Footer") {
                    // A one-dp bar in the secondary background color closes off the last row.
                    Box(modifier = Modifier.height(1.dp).background(color = colorResource(id = R.color.bg_secondary))) {}
                }
            }

            // Fills the remaining height below the list
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(id = R.color.bg_secondary))
            )
        }
    }
}

@Composable
fun CampaignHistoryItem(item: CampaignItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.default_padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // An expired campaign yields false here, and every text below except the creation date
        // switches to the disabled color.
        val enabled = item.content.expired.not()
        // The creation date always uses the quaternary color, whether or not the campaign has
        // expired.
        Text(
            text = item.content.createdAt.format(DateTimeFormatter.ofPattern("yy.MM.dd")),
            style = typographyStyle(TypographyType.BODY4, TextColorType.QUATERNARY)
        )

        Text(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding)),
            text = item.content.campaignName,
            style = textStyle(
                TypographyType.BODY3,
                if (enabled) {
                    TextColorType.PRIMARY
                } else {
                    TextColorType.DISABLED
                }
            )
        )

        val campaignCoin = stringResource(id = R.string.campaign_coin)
        // The count resource serves as a format string whose argument is the text returned by
        // formatCount; String.format applies the default locale.
        val localeFormat = stringResource(id = R.string.count)
        InfoRow(
            first = campaignCoin,
            second = String.format(
                localeFormat,
                item.content.coinCount.formatCount()
            ),
            enabled = enabled,
        )

        val campaignRemainCoin = stringResource(id = R.string.campaign_remain_coin)
        // The same count format as above, applied here to the remaining coins.
        val remainLocaleFormat = stringResource(id = R.string.count)
        InfoRow(
            first = campaignRemainCoin,
            second = String.format(
                remainLocaleFormat,
                item.content.remainCoinCount.formatCount()
            ),
            enabled = enabled,
        )

        val campaignExpirationPeriod = stringResource(id = R.string.campaign_expiration_period)
        // Only this row passes third, so the expired label can appear only beside the expiration
        // time.
        InfoRow(
            first = campaignExpirationPeriod,
            second = item.content.expiredAt.format(DateTimeFormatter.ofPattern("yy.MM.dd HH:mm")),
            enabled = enabled,
            third = stringResource(id = R.string.campaign_expired)
        )
    }
}

@Composable
fun InfoRow(
    first: String,
    second: String,
    enabled: Boolean,
    third: String? = null,
) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A fixed 64 dp label width keeps the values of stacked rows aligned in one column,
        // whatever the label length.
        Text(
            modifier = Modifier.width(64.dp),
            text = first,
            style = typographyStyle(
                TypographyType.BODY3,
                if (enabled) {
                    TextColorType.TERTIARY
                } else {
                    TextColorType.DISABLED
                }
            ),
        )

        Text(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.medium_padding)),
            text = second,
            style = textStyle(
                TypographyType.BODY3,
                if (enabled) {
                    TextColorType.PRIMARY
                } else {
                    TextColorType.DISABLED
                }
            )
        )

        // The extra text needs both conditions: with third set and enabled false it shows, but
        // with enabled true it is dropped even when third is set.
        if (third != null && enabled.not()) {
            Text(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.small_padding)),
                text = third,
                style = textStyle(TypographyType.BODY3, TextColorType.DISABLED)
            )
        }
    }
}
