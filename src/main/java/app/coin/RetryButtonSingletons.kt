/*
 * Supplies a shared composable that shows the network dialog's retry label in inverse-colored body
 * text.
 */
package app.coin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vellenor.R

internal object RetryButtonSingletons {

    /**
     * As a RowScope extension, it fits the content slot of a Material Button.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.network_dialog_retry_button),
            style = textStyle(style = TextStyle2.BODY1, color = TextColor.INVERSE),
        )
    }
}
