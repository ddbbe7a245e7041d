/*
 * Builds a Compose search screen that collects the view model's paging state and renders a top bar
 * followed by one lazy list. The list holds search results under a count header, then recommended
 * titles under a section label. The state arrives as a nullable value that is destructured into a
 * search part and a titles part, so nothing renders below the top bar until the first non-null
 * emission. Taps on rows are handed straight back to the view model through onSearchResultClick
 * and onTitleClick, so this code holds no selection state of its own.
 */
package app.search.recommended

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.vellenor.R
import com.vellenor.data.local.entity.Badge
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.local.entity.hasBestComment
import com.vellenor.data.local.entity.hasEpisodeNew
import com.vellenor.data.local.entity.hasInterviewNew
import com.vellenor.data.local.entity.hasTitleClose
import com.vellenor.data.local.entity.hasTitleNew
import com.vellenor.data.local.entity.hasTitlePending
import com.vellenor.data.local.entity.hasTitleUpdate
import com.vellenor.ui.search.SearchViewModel
import app.coin.EmphasizedText as HighlightedText
import app.coin.TextStyle2
import app.coin.TextColor
import app.coin.textStyle
import app.coin.textStyle as textStyleWithColor
import app.coin.TopBar
import app.extensions.TextFormatter
import app.search.query.SearchQuery
import app.resources.ScreenUtils.getNavigationBarHeight
import search.SearchListItem
import search.SearchState
import kotlin.math.max

@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    backButtonClick: () -> Unit
) {
    // collectAsState without an initial value works on a StateFlow, so the screen recomposes on
    // each new value and starts from the flow's current value, which may be null.
    val state by viewModel.pagingFlow.collectAsState()
    // Navigation bar height converted from pixels to dp
    val paddingBottom = (getNavigationBarHeight() / Resources.getSystem().displayMetrics.density).dp

    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.bg_primary))
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = paddingBottom),
    ) {
        // When the current query is not a SearchQuery.Creator, the name falls back to an empty
        // string, so the format call still receives an argument.
        val creatorName = (viewModel.currentQuery() as? SearchQuery.Creator)?.name ?: ""
        // The string resource is read first and then used as a String.format pattern with the
        // creator name as its argument.
        val titleMessage = String.format(stringResource(R.string.creator_title_interview_title), creatorName)

        TopBar(
            title = titleMessage,
            onNavClick = { backButtonClick() },
            showDivider = false,
        )

        // The two casts expect the first part to be PelveViaResultsState and the second
        // RecommendedTitlesState; any other subtype makes the cast throw ClassCastException during
        // composition.
        state?.let { (searchState, titleState) ->
            val searchResults = (searchState as SearchState.PelveViaResultsState).items
            val titles = (titleState as SearchState.RecommendedTitlesState).titles
            // The count is used only to work out which title row is last, so that row gets no
            // divider.
            val titlesCount = titles.titles.size

            LazyColumn {
                // The count header is added only when there is at least one result, so an empty
                // search shows no "0 titles" line.
                if (searchResults.isNotEmpty()) {
                    item(key = "Header") {
                        SearchMessageText(searchResults.size)
                    }
                }
                // Keys carry a "result_" or "title_" prefix so a result and a title with the same
                // id do not collide in one LazyColumn; Compose still rejects duplicate ids within
                // the same list.
                items(
                    searchResults,
                    key = { "result_${it.response.id}" },
                ) { item -> SearchResultItem(item, viewModel) }
                // The label uses the titles object's mainText and subText, and it is skipped
                // together with its rows when the title list is empty.
                if (titles.titles.isNotEmpty()) {
                    item(key = "TitleHeader") {
                        SectionLabel(message = titles.subText, title = titles.mainText)
                    }
                }
                // max keeps the value at zero or above; with 3 titles lastIndex is 2, so dividers
                // follow rows 0 and 1 only, and with an empty list no rows run at all.
                val lastIndex = max(titlesCount - 1, 0)
                itemsIndexed(
                    titles.titles,
                    key = { _, title -> "title_${title.id}" },
                ) { index, title ->
                    RecommendedTitleItem(title, viewModel)
                    if (index < lastIndex) {
                        Divider()
                    }
                }
            }
        }
    }
}

/**
 * Draws one recommended title as a tappable row, with name, description and creator stacked on the
 * left and a small thumbnail on the right.
 */
@Composable
fun RecommendedTitleItem(
    title: RecommendedTitle.Title,
    viewModel: SearchViewModel,
) {
    // clickable comes before padding in the chain, so the touch area and bounded ripple cover the
    // padded edges too; Role.Button tells accessibility services the row acts as a button.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                role = Role.Button,
            ) { viewModel.onTitleClick(title) }
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.default_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the fixed-size thumbnail,
        // which keeps the image pinned to the end of the row.
        Column(
            modifier = Modifier
                .padding(top = 14.5.dp, end = 12.dp, bottom = 14.5.dp)
                .weight(1f)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title.name,
                    style = textStyle(TextStyle2.BODY1),
                )
                // The chevron sits right after the name and has no content description because it
                // is decorative.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = null
                )
            }
            Text(
                text = title.shortDescription,
                style = textStyleWithColor(
                    style = TextStyle2.BODY3,
                    color = TextColor.TERTIARY
                ),
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.small_padding)),
            )
            Text(
                text = title.creator.name,
                style = textStyleWithColor(
                    style = TextStyle2.BODY3,
                    color = TextColor.TERTIARY
                )
            )
        }
        // clip and border use the same 4dp rounded shape, so the image corners and the outline
        // line up.
        AsyncImage(
            model = title.listThumbnailImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.title_thumbnail_small_image_size))
                .clip(RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.line_inverse_alpha_10),
                    shape = RoundedCornerShape(4.dp)
                )
        )
    }
}

/**
 * Shows the result count above the search results, formatted by TextFormatter.formatTitleCount
 * from the number of result rows.
 */
@Composable
fun SearchMessageText(
    searchResultSize: Int
) {
    Text(
        text = TextFormatter.formatTitleCount(searchResultSize),
        style = textStyleWithColor(
            style = TextStyle2.BODY3,
            color = TextColor.QUATERNARY
        ),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.default_padding),
                top = 9.dp
            )
    )
}

/**
 * The parameter named title is drawn first in plain body text, and message is drawn below it
 * through HighlightedText with a fill color; the caller passes mainText as title and subText as
 * message.
 */
@Composable
fun SectionLabel(message: String, title: String) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.default_padding),
            end = dimensionResource(R.dimen.default_padding),
            bottom = dimensionResource(R.dimen.medium_padding),
            top = dimensionResource(R.dimen.large_padding)
        )
    ) {
        Text(
            text = title,
            style = textStyle(TextStyle2.BODY1),
        )
        HighlightedText(
            message,
            textStyle(TextStyle2.BODY1),
            colorResource(R.color.fill_MHK_primary_alpha_30),
        )
    }
}

/**
 * Draws one search result as a tappable row: a thumbnail with an optional sticker, then a column
 * with an optional badge and the name, the description, and the creator, each cut to one line.
 */
@Composable
fun SearchResultItem(
    item: SearchListItem.Result.Title,
    viewModel: SearchViewModel,
) {
    val searchItem = item.response

    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                role = Role.Button,
            ) { viewModel.onSearchResultClick(item) }
            .padding(
                vertical = dimensionResource(R.dimen.small_padding),
                horizontal = dimensionResource(R.dimen.default_padding)
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box stacks its children at the top-start corner, so the sticker, when shown, is drawn
        // over the thumbnail's top-left.
        Box {
            AsyncImage(
                model = searchItem.listThumbnailImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.title_thumbnail_image_size))
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.line_inverse_alpha_10),
                        shape = RoundedCornerShape(4.dp)
                    )
            )
            // This overlay check is separate from the inline badge chosen below, so an item can
            // show both the sticker and a badge before its name.
            if (Badge.Visibility.stickerTitleNew(searchItem.badges)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_sticker_title_new),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_12)))
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                val badges = searchItem.badges
                // Only the highest-priority badge is shown before the name
                val badgeIcon = when {
                    // The when branches are checked in order; an item that has both a best comment
                    // and a new title shows only badge_best, and null badges give 0.
                    badges == null -> 0
                    badges.hasBestComment() -> R.drawable.badge_best
                    badges.hasTitleNew() -> R.drawable.badge_new
                    badges.hasTitlePending() -> R.drawable.ic_badge_pending
                    badges.hasTitleClose() -> R.drawable.ic_badge_close
                    // Title updates, new episodes and new interviews all share the same badge_up
                    // icon and apply only when none of the earlier badges matched.
                    badges.hasTitleUpdate() || badges.hasEpisodeNew() || badges.hasInterviewNew() ->
                        R.drawable.badge_up
                    else -> 0
                }
                // 0 means no badge, and drawable resource ids are nonzero, so this check skips the
                // Image whenever no branch matched.
                if (badgeIcon > 0) {
                    Image(
                        painter = painterResource(id = badgeIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                // The name is limited to one line and ends with an ellipsis when it runs past the
                // row's width.
                Text(
                    text = searchItem.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(TextStyle2.BODY1),
                )
            }
            // The fixed 2dp and 3dp spacers set the gaps between the three text lines, since the
            // Column adds no spacing of its own.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = searchItem.shortDescription,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyleWithColor(
                    style = TextStyle2.BODY2,
                    color = TextColor.SECONDARY
                )
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = searchItem.creator.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyleWithColor(
                    style = TextStyle2.BODY4,
                    color = TextColor.SECONDARY
                ),
            )
        }
    }
}
