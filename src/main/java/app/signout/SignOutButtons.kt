/*
 * Holds the two label lambdas that SignOutScreen passes as the content slots of its outlined and
 * filled buttons. Each lambda renders one localized string in BODY1 style and differs from the
 * other only in text and color.
 */
package app.signout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.coin.TextColor
import app.coin.TextStyle2
import app.coin.textStyle
import com.vellenor.R

internal object SignOutButtons {

    /**
     * Label for the outlined button beside the confirm button, drawn in the ENABLED text color.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(id = R.string.sign_out_rethink),
            style = textStyle(
                style = TextStyle2.BODY1,
                color = TextColor.ENABLED,
            ),
        )
    }

    /**
     * Label for the filled confirm button, drawn in the INVERSE color against the button's
     * background.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(id = R.string.sign_out),
            style = textStyle(style = TextStyle2.BODY1, color = TextColor.INVERSE),
        )
    }
}
