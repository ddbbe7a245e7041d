package app.coin

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import com.vellenor.R

/**
 * Body text style with a line height in sp; a null color takes the primary text color (as
 * [textStyle] does by default) and a line height of 0 leaves it unspecified.
 */
@Composable
fun textStyleWithLineHeight(
    style: TextStyle2 = TextStyle2.BODY1,
    color: TextColor? = TextColor.PRIMARY,
    lineHeight: Int = 0
): TextStyle {
    return TextStyle(
        color = colorResource(id = (color ?: TextColor.PRIMARY).resId),
        fontSize = with(LocalDensity.current) { style.size.toSp() },
        fontFamily = FontFamily(Font(R.font.pretendard_regular)),
        lineHeight = if (lineHeight == 0) {
            TextUnit.Unspecified
        } else {
            with(LocalDensity.current) { lineHeight.toSp() }
        }
    )
}
