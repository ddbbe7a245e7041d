/*
 * Shows a coin rental purchase dialog whose text and buttons depend on which RentEpisodeState
 * variant is passed in. PurchaseDialog wraps PurchaseSheet in a Dialog. PurchaseSheet stacks the
 * summary lines from buildSummary, then a primary button, an optional secondary button and a
 * cancel button. Callbacks go straight through to the buttons. A null primary or cancel callback
 * leaves its button visible but inert, while a null secondary callback removes that button. Every
 * when over the state handles both LackOfCoin and RentEpisodePreview with no else branch.
 */
package purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.vellenor.R
import app.extensions.TextFormatter
import app.coin.TextColor
import app.coin.TextStyle2
import app.coin.textStyle

@Composable
fun PurchaseDialog(
    item: RentEpisodeState,
    onDismiss: () -> Unit = {},
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    // Turning off usePlatformDefaultWidth lets the sheet's own custom_dialog_width set the width
    // instead of the platform dialog width. A dismiss request from outside the sheet calls
    // onDismiss, not onCancel.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // onDismiss is not handed down, so tapping the sheet's cancel button fires only onCancel.
        // A caller that wants the dialog closed must do it in onCancel too.
        PurchaseSheet(
            item,
            onPrimaryClick,
            onSecondaryClick,
            onCancel
        )
    }
}

@Composable
fun PurchaseSheet(
    item: RentEpisodeState,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    Surface(
        modifier = Modifier.width(dimensionResource(id = R.dimen.custom_dialog_width)),
        shape = RoundedCornerShape(12),
        color = colorResource(id = R.color.bg_primary)
    ) {
        Column {
            // The lines render top to bottom in list order. LackOfCoin yields two lines and
            // RentEpisodePreview yields one.
            item.buildSummary().forEach { line ->
                Text(text = line)
            }
            Button(onClick = { onPrimaryClick?.invoke() }) {
                // -1 means the button shows no icon
                val iconRes = when (item) {
                    is RentEpisodeState.LackOfCoin -> -1
                    is RentEpisodeState.RentEpisodePreview -> R.drawable.fillyes__twotoneyes__complexdefault
                }
                // The -1 check keeps painterResource from receiving an invalid id. Only the
                // preview state gets the icon and the spacer after it.
                if (iconRes > -1) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_padding))
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.small_padding)))
                }
                // For the preview, the format string receives the coin cost and the duration in
                // days as hours divided by 24. For example, useCoin 3 with rentDurationHours 72
                // fills in 3 and 3. The smart cast in each branch is what makes useCoin readable
                // here.
                val label = when (item) {
                    is RentEpisodeState.LackOfCoin -> stringResource(id = R.string.go_purchase_coin)
                    is RentEpisodeState.RentEpisodePreview -> String.format(
                        stringResource(id = R.string.rent_episode_button),
                        item.useCoin,
                        item.rentDurationHours / 24
                    )
                }
                Text(text = label, style = textStyle(TextStyle2.BODY1, TextColor.INVERSE))
            }
            // Unlike the primary and cancel buttons, which always render, this button exists only
            // when the caller supplies a handler.
            if (onSecondaryClick != null) {
                Button(onClick = { onSecondaryClick() }) {
                    // Both variants share one label, but listing them keeps the when exhaustive,
                    // so a new state must be handled here.
                    val label = when (item) {
                        is RentEpisodeState.LackOfCoin,
                        is RentEpisodeState.RentEpisodePreview -> stringResource(id = R.string.rent_episode_ad_button)
                    }
                    Text(text = label, style = textStyle(TextStyle2.BODY1, TextColor.ENABLED))
                }
            }
            Button(onClick = { onCancel?.invoke() }) {
                val label = when (item) {
                    is RentEpisodeState.LackOfCoin,
                    is RentEpisodeState.RentEpisodePreview -> stringResource(id = R.string.cancel)
                }
                Text(
                    text = label,
                    style = textStyle(TextStyle2.BODY1, TextColor.QUATERNARY)
                )
            }
        }
    }
}

/**
 * Must run inside composition because it reads colors and strings through composable resource
 * calls. Each line puts a label in fg_primary followed by " : ", then a bold fg_enabled count
 * formatted by TextFormatter.formatCount and placed into count_with_unit.
 */
@Composable
fun RentEpisodeState.buildSummary(): List<AnnotatedString> = when (this) {
    is RentEpisodeState.LackOfCoin -> listOf(
        buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_primary))) {
                append(stringResource(id = R.string.current_own_coin))
                append(" : ")
            }
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_enabled), fontWeight = FontWeight.Bold)) {
                append(String.format(stringResource(id = R.string.count_with_unit), TextFormatter.formatCount(ownCoin)))
            }
        },
        buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_primary))) {
                append(stringResource(id = R.string.needed_coin))
                append(" : ")
            }
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_enabled), fontWeight = FontWeight.Bold)) {
                // This needed-coin line uses useCoin and appears only when the user lacks coins.
                append(String.format(stringResource(id = R.string.count_with_unit), TextFormatter.formatCount(useCoin)))
            }
        },
    )
    is RentEpisodeState.RentEpisodePreview -> listOf(
        buildAnnotatedString {
            // The preview lists only the owned coins, because its primary button label already
            // carries the cost.
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_primary))) {
                append(stringResource(id = R.string.current_own_coin))
                append(" : ")
            }
            withStyle(SpanStyle(color = colorResource(id = R.color.fg_enabled), fontWeight = FontWeight.Bold)) {
                append(String.format(stringResource(id = R.string.count_with_unit), TextFormatter.formatCount(ownCoin)))
            }
        }
    )
}
