/*
 * Fills a fixed-height, full-width slot with a centered column for an empty list: an optional
 * drawable and remote image, an optional subtitle, a title that is always shown, and a button when
 * a click handler is given. A divider can be drawn along the bottom edge. Because it shares the
 * Box with the column, it is drawn over the column rather than below it.
 */
package app.coin

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.vellenor.R

/*
 * 코인 목록이 없을 경우 표시하는 뷰
 */
@Composable
fun CoinEmptyView(
    title: String,
    @DrawableRes iconRes: Int = 0,
    subtitle: String? = null,
    buttonText: String = "",
    onButtonClick: (() -> Unit)? = null,
    showDivider: Boolean = true,
    imageUrl: String? = null,
    topPadding: Float = 0f
) {
    // topPadding is read as dp and added above the slot. The height itself comes from
    // item_coin_empty_height, so taller content gets no extra room.
    Box(
        modifier = Modifier
            .padding(top = topPadding.dp)
            .height(dimensionResource(id = R.dimen.item_coin_empty_height))
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The default iconRes of 0 means no drawable. When both this and imageUrl are given,
            // both pictures are drawn, one above the other.
            if (iconRes > 0) {
                Image(painter = painterResource(id = iconRes), contentDescription = null)
            }
            // A picture from an address (the news empty page's) is fetched through Coil, as the search
            // screen's covers, at 100 dp.
            if (!imageUrl.isNullOrEmpty()) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(100.dp))
            }
            // This comes before the title in the column, so the subtitle shows above it. The
            // explicit 12 sp is a Text parameter, so it wins over any font size in the CAPTION
            // style.
            NullableContent(subtitle) {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    style = textStyle(
                        style = TextStyle2.CAPTION,
                        color = TextColor.QUATERNARY
                    )
                )
            }

            // The title is always drawn, even when it is empty. Medium padding above separates it
            // from the images and subtitle, and default padding below separates it from the
            // button.
            Text(
                text = title,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.medium_padding), bottom = dimensionResource(id = R.dimen.default_padding)),
                textAlign = TextAlign.Center,
                style = textStyle(
                    style = TextStyle2.BODY2,
                    color = TextColor.TERTIARY
                )
            )

            // Whether the button appears depends only on onButtonClick. Since buttonText defaults
            // to empty, a handler without text gives a blank rounded button.
            NullableContent(onButtonClick) { onClick ->
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            role = Role.Button,
                            onClick = { onClick() }
                        )
                        .height(dimensionResource(id = R.dimen.my_page_empty_button_height))
                        .background(
                            color = colorResource(id = R.color.fg_enabled),
                            shape = RoundedCornerShape(6.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The Box sets only a height, so this horizontal padding makes the button's
                    // width follow the label.
                    Text(
                        text = buttonText,
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_padding)),
                        textAlign = TextAlign.Center,
                        style = textStyle(
                            style = TextStyle2.BODY2,
                            color = TextColor.INVERSE,
                        )
                    )
                }
            }
        }

        // Aligned to the Box's bottom center, so it lies on the slot's bottom edge whatever
        // topPadding is.
        if (showDivider) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = colorResource(id = R.color.line_primary)
            )
        }
    }
}
