/*
 * Builds the news screen from two view-model flows: the refresh state decides whether to show the
 * sign-in prompt, and the load state supplies the category chips, whose selected entry drives
 * NewsFilterScreen. The selected chip index is kept in saveable state and clamped to the current
 * chip list before use.
 */
package app.news.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coin.ChoiceItem
import app.coin.CoinEmptyView
import app.news2.NewsListItem
import app.news2.NewsUiState
import app.news3.OnClickSignInCoroutine
import app.news3.OnClickTabCoroutine
import com.vellenor.R
import com.vellenor.ui.news.NewsViewModel

/**
 * The news screen: signed out, an invitation to sign in; signed in, the category chips of the
 * filters (filtersState) over the news of the chosen category (NewsFilterScreen). A chip click is
 * logged through OnClickTabCoroutine. reloadAction is the screen's retry (the fragment's onRetry).
 */
@Composable
fun NewsScreen(viewModel: NewsViewModel, reloadAction: () -> Unit) {
    // Both states are collected with the lifecycle, so collection pauses while the screen is below
    // the started state.
    val newsState by viewModel.refreshState.collectAsStateWithLifecycle()
    val filterState by viewModel.loadState.collectAsStateWithLifecycle()
    // Any state other than NewsItems gives an empty list here, which falls through to the chip
    // layout below.
    val items = (newsState as? NewsUiState.NewsItems)?.items.orEmpty()

    // A leading SignIn item marks the signed-out case, and the prompt's button launches the
    // sign-in coroutine.
    if (items.firstOrNull() is NewsListItem.SignIn) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                CoinEmptyView(
                    title = stringResource(R.string.news_sign_in_message),
                    buttonText = stringResource(R.string.news_sign_in_button),
                    onButtonClick = { viewModel.launchInViewModelScope(OnClickSignInCoroutine(viewModel)) },
                    showDivider = false,
                )
            }
        }
        return
    }

    val filters = filterState.items
    // With no chips there is nothing to select, and filters[lastIndex] would fail, so nothing is
    // drawn.
    if (filters.isEmpty()) return
    var selected by rememberSaveable { mutableStateOf(0) }
    // The saved index can outlive a shorter chip list: index 4 with 3 chips is clamped to 2,
    // showing the third chip.
    val filter = filters[selected.coerceIn(0, filters.lastIndex)]

    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.bg_primary))) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(dimensionResource(R.dimen.default_padding)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_padding)),
        ) {
            // Chips are keyed by category, and selection is tested by category match against the
            // clamped filter.
            itemsIndexed(filters, key = { _, chip -> chip.category }) { index, chip ->
                ChoiceItem(
                    selected = chip.category == filter.category,
                    text = chip.name,
                    onSelectedChanged = {
                        selected = index
                        viewModel.launchInViewModelScope(OnClickTabCoroutine(viewModel, chip.category))
                    },
                )
            }
        }
        NewsFilterScreen(filter, viewModel, rememberLazyListState())
    }
}
