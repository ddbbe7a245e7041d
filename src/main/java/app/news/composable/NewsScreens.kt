/*
 * Renders a filtered news feed as a lazy list of clickable cards, with a relative "time ago" label
 * on each card. NewsFilterScreen reads the list from the view model's refresh state. It keeps only
 * content entries, narrowing them to the filter's category unless that category is "ALL". Each
 * entry is drawn by NewsItemCard, which builds its timestamp with formatRelativeTime. The list
 * then ends with either an empty-screen item built from the filter's payload or a trailing spacer.
 */
package app.news.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.vellenor.R
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.ui.news.NewsViewModel
import app.news2.NewsListItem
import app.news2.NewsUiState
import app.coin.TextStyle2
import app.coin.TextColor
import app.coin.textStyle as coloredTextStyleOf
import app.coin.textStyle as textStyleOf
import app.core.formatDateDots
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Shorthand so that card code can read the wrapped news record as `news`.
 */
private val NewsListItem.Content.news get() = item

@Composable
fun NewsFilterScreen(
    filter: NewsFilterResponse,
    viewModel: NewsViewModel,
    newsUiState: LazyListState?,
) {
    // Without a list state nothing is composed at all, not even the empty-screen item.
    if (newsUiState == null) return

    // The refresh state is collected with lifecycle awareness, so the list recomposes whenever the
    // view model publishes new items.
    val items = (viewModel.refreshState.collectAsStateWithLifecycle().value as NewsUiState.NewsItems).items

    LazyColumn(state = newsUiState) {
        // Nothing is listed while the last entry is still loading
        if (items.lastOrNull() !is NewsListItem.Initializing) {
            // A category of "ALL" keeps every content entry; with "SPORTS", for example, only
            // entries whose news category is exactly "SPORTS" remain.
            val category = filter.category
            var newsItems = items.filterIsInstance<NewsListItem.Content>()
            if (category != "ALL") {
                newsItems = newsItems.filter { it.news.category == category }
            }

            // Keys are news ids, so ids must be unique within the filtered list, because Compose
            // rejects duplicate keys in one lazy list.
            items(
                items = newsItems,
                key = { it.news.id },
            ) { item ->
                NewsItemCard(
                    content = item,
                    onCardClick = ItemClickAction(viewModel, item),
                )
            }

            // An empty result after filtering shows the filter's empty-screen item instead of
            // cards, and no trailing spacer is added.
            if (newsItems.isEmpty()) {
                val emptyScreenPayload = filter.emptyScreenPayload
                item {
                    // EmptyScreenItem returns content that is then invoked with the current lazy
                    // item scope as receiver.
                    EmptyScreenItem(
                        payload = emptyScreenPayload,
                        viewModel = viewModel,
                    )(this)
                }
            } else {
                // A shared lambda from NewsSingletons adds bottom spacing after the last card.
                item(content = NewsSingletons.ItemContent)
            }
        }
    }
}

/**
 * Without an onCardClick argument, the card uses NoOpAction, so taps show the ripple but do
 * nothing.
 */
@Composable
fun NewsItemCard(
    content: NewsListItem.Content,
    onCardClick: () -> Unit = NoOpAction,
) {
    // The whole card is one click target, with a ripple bounded to its area and exposed to
    // accessibility as a button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                role = Role.Button,
                onClick = { onCardClick() },
            ),
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_12)))

        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.default_padding)))

            // This fixed 50×40 box sits the round profile image at its start and lets the verified
            // badge overlap its bottom-end corner.
            Box(modifier = Modifier.width(50.dp).height(40.dp)) {
                Image(
                    painter = rememberAsyncImagePainter(content.news.profile.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.news_profile_image_size))
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.line_primary),
                            shape = CircleShape,
                        )
                        .align(Alignment.CenterStart),
                )

                val news = content.news
                // The badge appears only for profiles flagged as official.
                if (news.profile.official) {
                    Image(
                        painter = painterResource(R.drawable.ic_verify),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                }
            }

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.medium_padding)))

            val news = content.news

            // Weight 1 gives the text column whatever width is left between the avatar and the
            // optional thumbnail.
            Column(modifier = Modifier.weight(1f)) {
                // The subject is shown only when it is non-empty, limited to three lines with an
                // ellipsis.
                if (!news.subject.isNullOrEmpty()) {
                    news.subject?.let { subject ->
                        Text(
                            text = subject,
                            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.small_padding)),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = textStyleOf(TextStyle2.BODY2),
                        )
                    }
                }

                // The body follows the same rule as the subject, but in the tertiary text colour.
                if (!news.body.isNullOrEmpty()) {
                    news.body?.let { body ->
                        Text(
                            text = body,
                            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.small_padding)),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = coloredTextStyleOf(TextStyle2.BODY2, TextColor.TERTIARY),
                        )
                    }
                }

                Row {
                    Text(
                        text = buildAnnotatedString {
                            // The nickname span uses the BODY4 size converted with the current
                            // density, a semibold face and slightly tightened letter spacing.
                            withStyle(
                                SpanStyle(
                                    fontSize = with(LocalDensity.current) { TextStyle2.BODY4.size.toSp() },
                                    color = colorResource(TextColor.QUATERNARY.resId),
                                    fontFamily = FontFamily(Font(R.font.pretendard_semibold)),
                                    letterSpacing = (-0.05f).em,
                                ),
                            ) {
                                append("@" + news.profile.nickname)
                            }
                            withStyle(
                                SpanStyle(
                                    fontSize = with(LocalDensity.current) { TextStyle2.BODY4.size.toSp() },
                                    color = colorResource(TextColor.QUATERNARY.resId),
                                    fontFamily = FontFamily(Font(R.font.pretendard_regular)),
                                ),
                            ) {
                                // The escaped separator character comes just before the relative
                                // time, set in the regular face.
                                append("\u318d" + news.createdAt.formatRelativeTime())
                            }
                        },
                    )
                }
            }

            // A thumbnail, with its own leading spacer, is added only when the news has a
            // non-empty image URL.
            if (!news.imageUrl.isNullOrEmpty()) {
                news.imageUrl?.let { url ->
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.default_padding)))
                    Image(
                        painter = rememberAsyncImagePainter(url),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.news_image_size))
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.line_inverse_alpha_10),
                                shape = RoundedCornerShape(4.dp),
                            ),
                    )
                }
            }

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.default_padding)))
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_12)))
    }
}

/**
 * Vertical gap of the default padding, used as the list's trailing item.
 */
@Composable
fun DefaultSpacer() = Spacer(
    modifier = Modifier.height(dimensionResource(R.dimen.default_padding)),
)

/**
 * Composable only because it reads string resources; the time is computed during composition, so
 * it is only as fresh as the last recomposition.
 */
@Composable
fun ZonedDateTime.formatRelativeTime(): String {
    val now = ZonedDateTime.now()

    return when {
        // Same calendar day (comparing the start of each local date) gives a relative label; any
        // other day falls back to formatDateDots.
        ChronoUnit.DAYS.between(
            this.toLocalDate().atStartOfDay(),
            now.toLocalDate().atStartOfDay(),
        ) == 0L
        -> ChronoUnit.HOURS.between(this, now).let { hour ->
            when (hour) {
                0L -> ChronoUnit.MINUTES.between(this, now).let { minute ->
                    when (minute) {
                        // Under one full minute shows the "before now" text instead of "0
                        // minutes".
                        0L -> stringResource(R.string.before_now)
                        else -> String.format(stringResource(R.string.format_before_minute), minute)
                    }
                }

                else -> String.format(stringResource(R.string.format_before_hour), hour)
            }
        }

        else -> this.formatDateDots()
    }
}
