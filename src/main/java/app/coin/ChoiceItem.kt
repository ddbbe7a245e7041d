/*
 * Draws a rounded chip whose fill and text style switch with the selected flag. Tapping the chip
 * reports the chip's own text to the caller, not the new toggle value.
 */
package app.coin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.vellenor.R

@Composable
internal fun ChoiceItem(
    selected: Boolean,
    text: String,
    onSelectedChanged: (String) -> Unit,
) {
    val backgroundColor = if(selected) {
        colorResource(id = R.color.fill_MHK_primary)
    } else {
        colorResource(id = R.color.fill_tertiary)
    }
    Surface(shape = RoundedCornerShape(15.5.dp), color = backgroundColor) {
        // Toggleable is applied after padding, so only the area inside the padding reacts to taps.
        // The callback ignores the Boolean it receives and passes the text, so the caller decides
        // the new selection.
        Text(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .toggleable(
                    value = selected,
                    onValueChange = { onSelectedChanged(text) }
                ),
            text = text,
            style = if(selected) {
                textStyle(style = TextStyle2.BODY2, color = TextColor.INVERSE)
            } else {
                // Only the unselected style uses the letter-spacing variant.
                textStyleWithLetterSpacing(style = TextStyle2.BODY2, color = TextColor.TERTIARY)
            }
        )
    }
}
