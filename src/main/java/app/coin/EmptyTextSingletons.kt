/*
 * Provides a shared composable that renders a Text with no characters.
 */
package app.coin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object EmptyTextSingletons {

    val content: @Composable () -> Unit = {

        Text(text = "")
    }
}
