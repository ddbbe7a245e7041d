/*
 * Holds fixed composable lambdas for a tab list: a divider in the secondary line color and two
 * slots that draw nothing.
 */
package app.coin.ui

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.vellenor.R

internal object TabListComposables {
    val placeholderContent: @Composable (List<*>) -> Unit = {}
    val dividerContent: @Composable () -> Unit = {
        TabRowDefaults.Divider(color = colorResource(R.color.line_secondary))
    }
    val emptyContent: @Composable () -> Unit = {}
}
