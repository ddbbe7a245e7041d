/*
 * Draws the rent-episode dialog as one centred column: a title and an optional body picked from
 * the RentEpisodeState variant, summary lines from buildSummary, then a primary button, an
 * optional secondary button and a cancel button. The caller supplies the state and every click
 * callback, and the composable keeps no state of its own, so it simply shows whatever state it is
 * given. Each button's label is drawn by a separate composable that also receives the state.
 */
package purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.vellenor.R
import app.coin.TextColor
import theme.TextStyle
import theme.condensedTextStyle
import theme.textStyle
import theme.textStyleWithColor

/**
 * The secondary button appears only when onSecondaryClick is non-null; with its default of null
 * the dialog has just the primary and cancel buttons.
 */
@Composable
internal fun RentEpisodeDialogContent(
    state: RentEpisodeState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.default_padding),
            vertical = dimensionResource(id = R.dimen.large_padding)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The summary is checked first so that the spacers around the summary lines are added only
        // when there is at least one line.
        val hasWarningItems = buildSummary(state).isNotEmpty()
        // This `when` has no else branch, so it only compiles while it covers every
        // RentEpisodeState subclass; a new subclass needs its own title here.
        val title = when (state) {
            is RentEpisodeState.RentEpisodePreview -> stringResource(R.string.rent_episode_title)
            is RentEpisodeState.LackOfCoin -> stringResource(R.string.lack_of_coin)
        }
        Text(
            text = title,
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.small_padding)),
            style = textStyle(style = TextStyle.H5)
        )
        // Unlike the title, this uses `else -> null`, so LackOfCoin and any future subclass show
        // no body text.
        val body = when (state) {
            is RentEpisodeState.RentEpisodePreview -> {
                // isFirst picks the wording: true uses rent_episode_body, false uses
                // re_rent_episode_body. Either string then takes the episode title through format.
                val bodyRes = if (state.isFirst) R.string.rent_episode_body else R.string.re_rent_episode_body
                stringResource(bodyRes)
                    .format(state.episodeTitle)
            }
            else -> null
        }
        if (body != null) {
            Text(
                text = body,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.small_padding)),
                textAlign = TextAlign.Center,
                style = textStyleWithColor(style = TextStyle.BODY2, color = TextColor.QUATERNARY)
            )
        }
        // This spacer and the one after the summary are paired, so the list gets space above and
        // below it only when the list is non-empty.
        if (hasWarningItems) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.medium_padding)))
        }
        buildSummary(state).forEach { text ->
            Text(
                text = text,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.small_padding)),
                style = condensedTextStyle(style = TextStyle.BODY2),
            )
        }
        if (hasWarningItems) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_padding)))
        }

        // Keeps a fixed gap between the text block and the buttons whether or not summary lines
        // were drawn.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_padding)))

        val primaryButtonColor = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.fg_enabled)
        )
        // The primary, secondary and cancel buttons all share the same full width, height and 12f
        // corner radius, and differ only in colour, label and callback.
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.custom_dialog_button_height))
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(12f),
            colors = primaryButtonColor
        ) {
            PurchaseButtonLabel(state = state)
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.medium_padding)))

        if (onSecondaryClick != null) {
            val rentWaitingColor = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.fill_MHK_primary_5)
            )
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.custom_dialog_button_height))
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(12f),
                colors = rentWaitingColor
            ) {
                AdRentButtonLabel(state = state)
            }

            // This gap sits inside the if, so when there is no secondary button the cancel button
            // follows the primary button with only one medium gap.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.medium_padding)))
        }

        val cancelColor = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.bg_primary)
        )
        // The cancel button always calls onDismiss, for every state.
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.custom_dialog_button_height)),
            shape = RoundedCornerShape(12f),
            colors = cancelColor
        ) {
            CancelButtonLabel(state = state)
        }
    }
}
