/*
 * Builds a footer-style information block with a collapsible coin warning, two centred rows of
 * legal links and a collapsible company-details area. Two remembered expand states drive the two
 * collapsible parts separately, and the same state feeds both the arrow icon and the
 * AnimatedVisibility it belongs to, so the arrow and the content stay in step. Each legal link
 * taps through to the optional callbacks with its own LegalLink value. When no callbacks object is
 * passed, the links still render and ripple but do nothing.
 */
package app.coin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.base.ScreenEventCallbacks
import app.nav.LegalLink
import com.vellenor.R

@Composable
fun CoinInformation(
    callbacks: ScreenEventCallbacks? = null,
    showTopDivider: Boolean = false,
) {
    // Held with remember rather than rememberSaveable, so the state survives recomposition but
    // resets whenever this block leaves composition. It is tapped through the warning row below
    // and read by its ArrowIcon and AnimatedVisibility.
    var expandState by remember { mutableStateOf(ExpandState.Collapsed) }
    // Separate from expandState, so opening the warning and opening the company details never
    // affect each other. It is driven only by the logo row further down.
    var detailExpandState by remember { mutableStateOf(ExpandState.Collapsed) }

    Column(
        modifier = Modifier.background(colorResource(id = R.color.bg_secondary), shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When showTopDivider is true, a 64dp band in the primary background colour and a divider
        // are drawn first. This sets the secondary-coloured block apart from content above it;
        // when false, the block starts directly with the warning row.
        if (showTopDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(colorResource(id = R.color.bg_primary))
            )
            Divider(color = colorResource(id = R.color.line_secondary))
        }

        // The whole padded row is the tap target, not just the arrow, and each tap replaces
        // expandState with its next value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.default_padding))
                .clickable { expandState = expandState.next },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.coin_information_warning),
                style = textStyleWithLetterSpacing(TextStyle2.BODY2),
            )
            // This weighted spacer takes all leftover width in the row, which pushes the arrow to
            // the far end however short the warning text is.
            Spacer(modifier = Modifier.weight(1f))
            // It receives the same state that controls the detail text below, so the arrow
            // reflects whether that text is shown.
            ArrowIcon(expandState)
        }

        Divider(color = colorResource(id = R.color.line_secondary))

        // The detail text is only composed while expandState reports expanded, and it animates in
        // and out instead of jumping.
        AnimatedVisibility(
            visible = expandState.isExpanded
        ) {
            Text(
                text = stringResource(id = R.string.coin_information_warning_detail),
                modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding)),
                style = textStyleWithLetterSpacing(TextStyle2.BODY2, lineHeight = 19),
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        // The top padding of 32dp separates the links from the warning area. Centred arrangement
        // keeps the three links and their separators grouped in the middle of the width.
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Each link gets its own remembered MutableInteractionSource and a bounded ripple, so
            // only the tapped label shows feedback. Role.Button tells accessibility services it is
            // actionable. The safe call means a null callbacks object turns the tap into a no-op.
            Text(
                text = stringResource(id = R.string.company_information_confirm),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    role = Role.Button,
                ) {
                    callbacks?.onItemChanged(LegalLink.COMPANY_INFORMATION_CONFIRM)
                },
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )

            // Separators are plain, non-clickable text padded on both sides, so a tap on a
            // separator reaches neither neighbouring link.
            Text(
                text = "|",
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.small_padding),
                ),
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
            Text(
                text = stringResource(id = R.string.service_term),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    role = Role.Button,
                ) {
                    callbacks?.onItemChanged(LegalLink.SERVICE_TERM)
                },
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
            Text(
                text = "|",
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.small_padding),
                ),
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
            Text(
                text = stringResource(id = R.string.service_policy),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    role = Role.Button,
                ) {
                    callbacks?.onItemChanged(LegalLink.SERVICE_POLICY)
                },
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
        }
        // A small fixed gap separates the first link row from the second one.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_padding)))
        // This second row follows the same pattern as the first: centred clickable labels
        // separated by a padded "|".
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.youth_protection_policy),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    role = Role.Button,
                ) {
                    callbacks?.onItemChanged(LegalLink.YOUTH_PROTECTION)
                },
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
            Text(
                text = "|",
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.small_padding),
                ),
                style = textStyleWithLetterSpacing(TextStyle2.BODY4, TextColor.TERTIARY),
            )
            Text(
                text = stringResource(id = R.string.private_policy),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    role = Role.Button,
                ) {
                    callbacks?.onItemChanged(LegalLink.PRIVATE_POLICY)
                },
                style = textStyle(TextStyle2.BODY4, TextColor.TERTIARY),
            )
        }

        // The logo image and the arrow form one tap target, and each tap advances
        // detailExpandState. Unlike the warning row, this row has no fillMaxWidth, so only its
        // content width is clickable.
        Row(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.default_padding),
                    bottom = dimensionResource(id = R.dimen.medium_padding),
                )
                .clickable { detailExpandState = detailExpandState.next },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            // The padding at its end keeps the arrow from touching it.
            Image(
                painter = painterResource(id = R.drawable.ic_by_baemin),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.small_padding))
            )
            ArrowIcon(detailExpandState)
        }

        // The content lambda comes from CompanyInfoSingletons.content rather than being written
        // inline, and it is only shown while detailExpandState is expanded.
        AnimatedVisibility(
            visible = detailExpandState.isExpanded,
            content = CompanyInfoSingletons.content,
        )

        // This trailing 32dp gap is always present, whether the company details are expanded or
        // not.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
