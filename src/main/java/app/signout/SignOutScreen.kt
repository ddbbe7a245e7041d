/*
 * Builds a scrollable sign-out confirmation page: a top bar, a header image, explanatory text, an
 * info card, an agreement toggle and two buttons in a row. The info card reads a count from the
 * view model's stateLiveData and shows it inside a styled warning sentence. A locally remembered
 * agreement flag drives the toggle's image and the confirm button's enabled state and color. The
 * back arrow and the outlined button both call backButtonClick. The confirm button dispatches
 * CoinIntent.ScreenShown to model.component.
 */
package app.signout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.vellenor.R
import com.vellenor.ui.signout.SignOutViewModel
import app.coin.TextStyle2
import app.coin.TextColor
import app.coin.TopBar
import app.coin.textStyle
import app.coin.textStyleWithLineHeight
import app.extensions.TextFormatter
import coin2.CoinIntent
import app.signout.SignOutButtons.outlinedButtonContent
import app.signout.SignOutButtons.buttonContent

/**
 * model may be null. In that case the count description is not composed and the confirm button's
 * click does nothing, while the rest of the page still renders.
 */
@Composable
fun SignOutScreen(
    model: SignOutViewModel?,
    backButtonClick: () -> Unit,
) {
    // The scroll state is remembered so the offset survives recomposition. Because verticalScroll
    // wraps the whole column, the buttons at the bottom stay reachable on short screens.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState).fillMaxWidth(),
    ) {
        // The navigation click goes to the same backButtonClick callback as the outlined button
        // below, so both behave identically.
        TopBar(
            titleRes = R.string.sign_out_toolbar_title,
            onNavClick = { backButtonClick() },
        )

        Box(
            modifier = Modifier.fillMaxWidth()
                .background(colorResource(id = R.color.fill_MHK_primary_5)),
        ) {
            // A null contentDescription marks the header image as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.signout_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // 19 is passed as the line-height argument here, while the later textStyleWithLineHeight
        // calls pass 0.
        val bodyStyle = textStyleWithLineHeight(
            TextStyle2.BODY2,
            TextColor.TERTIARY,
            19,
        )

        Text(
            text = stringResource(id = R.string.sign_out_title),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding)),
            style = bodyStyle,
        )

        // Padding is applied before background, so the rounded fill is inset by default_padding on
        // every side rather than touching the column's edges.
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding))
                .background(
                    color = colorResource(id = R.color.fill_tertiary),
                    shape = RoundedCornerShape(6.dp),
                ),
        ) {
            Text(
                text = stringResource(id = R.string.sign_out_info_title),
                modifier = Modifier.fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.default_padding)),
                style = textStyle(style = TextStyle2.BODY2),
            )

            if (model != null) {
                // observeAsState recomposes this block on each emission. Its value is null until
                // the first one arrives, so count falls back to 0 and the sentence shows a zero
                // count at first.
                val state = model.stateLiveData.observeAsState().value
                val count = state?.count ?: 0
                val descStyle = textStyleWithLineHeight(TextStyle2.BODY2, TextColor.TERTIARY, 0)
                Text(
                    text = buildAnnotatedString {
                        // String.format substitutes the formatted count into the delete_coin
                        // resource. That string is then placed between the plain and the bold
                        // parts below.
                        val deleteCoinCountString = String.format(
                            stringResource(id = R.string.sign_out_info_desc_delete_coin),
                            TextFormatter.formatCount(count = count),
                        )
                        // The text is appended in a fixed order: the plain description, then the
                        // count sentence in bold warning color, then the delete sentence in bold
                        // with the default color.
                        append(stringResource(id = R.string.sign_out_info_desc))
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.fg_warning),
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append(deleteCoinCountString)
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(id = R.string.sign_out_info_desc_delete))
                        }
                    },
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(id = R.dimen.default_padding),
                    ),
                    style = descStyle,
                )
            }
        }

        // The flag starts false and survives recomposition but not leaving composition, so the
        // user must agree again on each visit. Its value is read by the toggle image, the Button's
        // enabled parameter and its background color.
        val isAgreed = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.default_padding), vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The check image acts as a checkbox toggling the agreement
            Card(
                modifier = Modifier.toggleable(
                    value = isAgreed.value,
                    role = Role.Checkbox,
                    onValueChange = { isAgreed.value = !isAgreed.value },
                ),
                elevation = 0.dp,
            ) {
                // The fixed 32dp box keeps the toggle's touch target a constant size whichever
                // check drawable is shown.
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The drawable swaps between the on and off images as isAgreed flips.
                    Image(
                        painter = painterResource(
                            id = if (isAgreed.value) R.drawable.chk_term_on else R.drawable.chk_term_off,
                        ),
                        contentDescription = "",
                    )
                }
            }
            // null is passed as the color here, unlike the other textStyleWithLineHeight calls on
            // this page.
            Text(
                text = stringResource(id = R.string.sign_out_checkbox_text),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.medium_padding)),
                style = textStyleWithLineHeight(TextStyle2.BODY2, null, 0),
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_padding)))

        // Both buttons use weight(1f), so they split the width left after the medium_padding
        // spacer equally.
        Row(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_padding))
                .fillMaxWidth(),
        ) {
            OutlinedButton(
                onClick = { backButtonClick() },
                modifier = Modifier.height(dimensionResource(id = R.dimen.sign_out_btn_height))
                    .weight(1f),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, colorResource(id = R.color.fg_enabled)),
                content = outlinedButtonContent,
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.medium_padding)))

            // Compose ignores the click while enabled is false, so this dispatch can only happen
            // after the agreement toggle is on.
            Button(
                onClick = { if (model != null) model.component.dispatch(CoinIntent.ScreenShown) },
                modifier = Modifier.height(dimensionResource(id = R.dimen.sign_out_btn_height))
                    .weight(1f),
                enabled = isAgreed.value,
                elevation = null,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isAgreed.value) {
                        colorResource(id = R.color.fg_enabled)
                    } else {
                        colorResource(id = R.color.fill_disabled)
                    },
                ),
                content = buttonContent,
            )
        }
    }
}
