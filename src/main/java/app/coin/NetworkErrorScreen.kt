/*
 * Shows a full-screen network error view: a centred column with an illustration, an error message,
 * a retry button and a tappable back link. The screen keeps no state of its own. Each tap simply
 * calls the matching callback passed in by the caller, so repeated taps call it again.
 */
package app.coin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.vellenor.R

@Composable
fun NetworkErrorContent(
    backCallback: () -> Unit,
    retryCallback: () -> Unit,
) {
    // The box fills the screen with bg_primary, so nothing underneath shows through. Its Center
    // alignment places the column in the middle on both axes.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.bg_primary)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // A null contentDescription marks the image as decorative for accessibility; the
            // message text below carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.img_network_error),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // textStyleWithLetterSpacing is called with its default letterSpacing and lineHeight
            // of 0, which leaves both Unspecified. Only the size, colour and regular font are set.
            Text(
                text = stringResource(id = R.string.common_error_message),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = textStyleWithLetterSpacing(TextStyle2.BODY2, TextColor.TERTIARY)
            )

            Spacer(modifier = Modifier.height(18.dp))

            // The button has a fixed height of 46.dp, and its width wraps the label.
            Button(
                onClick = retryCallback,
                modifier = Modifier
                    .height(46.dp)
                    .align(Alignment.CenterHorizontally),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.fg_enabled)
                )
            ) {
                Text(
                    text = stringResource(id = R.string.network_error_retry)
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_padding)))

            // The back action is plain text, not a Button. Role.Button still lets accessibility
            // services announce it as a button. The remembered interaction source keeps the ripple
            // state across recompositions, and textStyle gives it the semibold font.
            Text(
                text = stringResource(id = R.string.network_error_back),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        role = Role.Button,
                        onClick = backCallback
                    ),
                style = textStyle(TextStyle2.BODY2, TextColor.ENABLED)
            )
        }
    }
}
