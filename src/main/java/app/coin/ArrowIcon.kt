/*
 * Draws a 16 by 16 expand/collapse arrow, tinted with the tertiary foreground color, whose
 * rotation animates over 400 ms toward the angle carried by an ExpandState. With no onClick it is
 * a plain Icon; with one it sits inside an IconButton that reports the state back.
 */
package app.coin

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vellenor.R

@Composable
fun ArrowIcon(
    arrow: ExpandState,
    modifier: Modifier = Modifier,
    @DrawableRes downIconRes: Int = R.drawable.ic_arrow_down_gray_16,
    @DrawableRes upIconRes: Int = R.drawable.ic_arrow_up_gray_16,
    onClick: ((ExpandState) -> Unit)? = null
) {
    // Each change of arrow.angle starts a tween from the current animated value, so targetValue
    // passes through in-between angles before it settles.
    val targetValue by animateFloatAsState(targetValue = arrow.angle, animationSpec = tween(durationMillis = 400))

    // Flipped upside down while the arrow angle is positive
    val defaultModifier = if (targetValue > 0f) {
        Modifier.graphicsLayer { rotationZ = 180f }
    } else {
        Modifier
    }

    // This is chosen from the animated value rather than arrow.angle, so the icon and the extra
    // 180° turn swap when the animation crosses zero, not when it ends.
    val resId = if (targetValue > 0f) upIconRes else downIconRes

    if (onClick == null) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = modifier.then(defaultModifier)
                .graphicsLayer { rotationZ = targetValue }
                .height(16.dp)
                .width(16.dp),
            tint = colorResource(id = R.color.fg_tertiary)
        )
    } else {
        // The button passes back the arrow it was given, not a toggled one. Here the angle turns
        // the whole button, while the 180° flip applies only to the inner icon.
        IconButton(
            onClick = {
                onClick(arrow)
            },
            modifier = modifier
                .graphicsLayer { rotationZ = targetValue }
                .height(16.dp)
                .width(16.dp)
        ) {
            Icon(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = defaultModifier,
                tint = colorResource(id = R.color.fg_tertiary)
            )
        }
    }
}
