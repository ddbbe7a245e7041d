/*
 * Draws a top bar from two layers. The first is an empty Material app bar that supplies only the
 * background color and height. The second is a row holding an optional back icon, a centered title
 * and an optional divider. The title comes from a string resource when one is given, otherwise
 * from the plain string. When a click handler is present, an icon button appears on the left and a
 * matching empty box appears on the right.
 */
package app.coin

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vellenor.R

/**
 * titleRes defaults to 0, and any value above 0 wins over title. For example, titleRes = 0 with
 * title "Coins" shows "Coins". Passing a valid resource ignores title completely.
 */
@Composable
fun TopBar(
	@StringRes titleRes: Int = 0,
	title: String = "",
	@ColorRes backgroundColorRes: Int = R.color.bg_primary,
	@DrawableRes iconRes: Int = R.drawable.ic_back_black,
	onNavClick: (() -> Unit)? = null,
	showDivider: Boolean = true,
	@ColorRes dividerColorRes: Int = R.color.line_primary,
) {
	// Empty app bar that only supplies the background color and height
	TopAppBar(
		title = {},
		modifier = Modifier.height(dimensionResource(id = R.dimen.toolbar_size)),
		backgroundColor = colorResource(id = backgroundColorRes),
		elevation = 0.dp,
	)
	// This is emitted after the app bar in the caller's scope. How the two layers line up depends
	// on the caller's layout.
	Column(
		modifier = Modifier.fillMaxWidth(),
	) {
		Row(
			modifier = Modifier.height(dimensionResource(id = R.dimen.toolbar_size)),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// With a null handler, no icon is drawn and the right-hand spacer below is skipped
			// too. Both sides then stay empty, which keeps the title centered.
			onNavClick?.let {
				IconButton(
					onClick = { it() },
				) {
					Icon(
						painter = painterResource(id = iconRes),
						contentDescription = null,
					)
				}
			}
			// weight(1f) lets the title fill whatever width the icon and spacer leave. Center
			// alignment then places the text in that space.
			Text(
				text = if (titleRes > 0) stringResource(id = titleRes) else title,
				modifier = Modifier.weight(1f),
				textAlign = TextAlign.Center,
				style = textStyle(TextStyle2.H5),
			)
			if (onNavClick != null) {
				// Same size as the navigation icon so the title stays centered
				Box(
					modifier = Modifier
						.height(dimensionResource(id = R.dimen.toolbar_size))
						.width(dimensionResource(id = R.dimen.toolbar_size)),
				)
			}
		}
		// The line draws below the toolbar-height row, using a color that can be overridden.
		if (showDivider) {
			Divider(
				color = colorResource(id = dividerColorRes),
			)
		}
	}
}
