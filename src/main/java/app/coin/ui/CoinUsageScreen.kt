/*
 * Renders paid-coin usage history: the screen observes the view model's detailState and lays its
 * items out in a LazyColumn driven by the caller's scroll state, with one CoinUsageItem and
 * divider per entry. Each row's canceled flag comes from its content's isCanceled(), which greys
 * every text and adds a cancel label. A weighted spacer fills the leftover height with background
 * color.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coin.textStyleWithLetterSpacing
import app.coin.TextColor
import app.coin.TextStyle2
import app.coin2.ListItem
import app.util.formatDateTime
import com.vellenor.R
import com.vellenor.ui.coin.CoinViewModel

/** 유료코인 사용내역 화면 */
@Composable
internal fun CoinUsageScreen(
    viewModel: CoinViewModel,
    scrollState: LazyListState,
) {
    // Null until the LiveData first emits; while null the Column stays empty, so neither the list
    // nor the filler spacer appears.
    val detailState by viewModel.detailState.observeAsState()
    Column {
        detailState?.items?.let { list ->
            LazyColumn(state = scrollState) {
                // Keys are item ids, so ids must be unique within the list; a duplicate key makes
                // LazyColumn throw.
                items(list, key = { it.id }) { item ->
                    CoinUsageItem(item, item.content.isCanceled())
                    // A divider follows every row, including the last one.
                    Divider(color = colorResource(R.color.line_primary))
                }
                // An empty list gets the shared empty view as its only row before the footer.
                if (list.isEmpty()) {
                    item(content = UsageEmptyComposables.usageEmptyContent)
                }
                // Fixed-key trailing item; its lambda only calls toString on the view model and
                // emits no composable.
                item(key = "Footer") { viewModel.toString() }
            }
            // 목록 아래 남은 영역을 배경색으로 채움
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
 * 코인 사용내역 아이템 뷰
 *
 * @param item [ListItem.UsageItem] 아이템 데이터
 * @param isCanceled 사용 취소 여부
 */
@Composable
internal fun CoinUsageItem(item: ListItem.UsageItem, isCanceled: Boolean) {
    // Canceled rows render every text in DISABLED; otherwise the date is QUATERNARY, the title
    // PRIMARY, and the subtitle and coin count TERTIARY.
    item.let {
        val content = it.content
        val title = content.title
        val subTitle = content.subTitle
        val usedCoinCount = content.usedCoinCount
        val usedAt = content.usedAt
        // Only the title uses this shared color; the other texts pick their non-canceled color
        // inline.
        val fadeOutColor = if (isCanceled) TextColor.DISABLED else TextColor.PRIMARY

        Row(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.default_padding))
                .fillMaxWidth()
        ) {
            // Weight 1f gives the text column all the width left after the cancel label, so the
            // label stays at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = usedAt.formatDateTime(),
                    style = textStyleWithLetterSpacing(
                        TextStyle2.BODY4,
                        if (isCanceled) TextColor.DISABLED else TextColor.QUATERNARY
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding))
                )
                Text(
                    text = title,
                    style = textStyleWithLetterSpacing(TextStyle2.BODY3, fadeOutColor),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding))

                )
                Text(
                    text = subTitle,
                    style = textStyleWithLetterSpacing(
                        TextStyle2.BODY3,
                        if (isCanceled) TextColor.DISABLED else TextColor.TERTIARY
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding))
                )
                // The coin_count string is used as a format pattern with usedCoinCount as its
                // single argument, formatted in the default locale.
                Text(
                    text = String.format(stringResource(R.string.coin_count), usedCoinCount),
                    style = textStyleWithLetterSpacing(
                        TextStyle2.BODY3,
                        if (isCanceled) TextColor.DISABLED else TextColor.TERTIARY
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.small_padding))
                )
            }
            // Shown only for canceled rows; its 20.dp top padding is fixed rather than taken from
            // a dimension resource.
            if (isCanceled) {
                Text(
                    text = stringResource(id = R.string.usage_cancel),
                    style = textStyleWithLetterSpacing(TextStyle2.BODY3, TextColor.DISABLED),
                    modifier = Modifier.padding(
                        top = 20.dp,
                        start = dimensionResource(id = R.dimen.default_padding)
                    )
                )
            }
        }
    }
}
