package app.coin.ui

import androidx.compose.foundation.lazy.LazyListState
import app.coin2.TabType

/** 탭 정보 */
data class CoinTab(val type: TabType, val tabName: String, val scrollState: LazyListState)
