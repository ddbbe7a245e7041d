/*
 * Holds one shared composable lambda that shows the company information string in small tertiary
 * text, centered across the full width.
 */
package app.coin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.vellenor.R

internal object CompanyInfoSingletons {

    /**
     * It is declared as an AnimatedVisibilityScope extension, so it can be passed directly as the
     * content of an AnimatedVisibility block.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.company_information_detail),
            modifier = Modifier.fillMaxWidth(),
            style = textStyleWithLetterSpacing(style = TextStyle2.BODY4, color = TextColor.TERTIARY),
            textAlign = TextAlign.Center,
        )
    }
}
