/*
 * Draws one tab label and its underline bar, styled by whether the pager's current page equals
 * this tab's index. The selected tab gets a semibold, tighter-spaced font and an fg_enabled bar.
 * The other tabs use the condensed BODY1 style, and their bar takes bg_primary, the tab row's own
 * background color.
 */
package app.coin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.coin.TextStyle2
import app.coin.condensedTextStyle
import com.vellenor.R

@Composable
fun CoinTabContent(pagerState: PagerState, index: Int, title: String) {
    val selected = pagerState.currentPage == index
    val textStyle: TextStyle = if (selected) {
        // BODY1's size is converted to sp through the current density, so the selected label keeps
        // BODY1's size while only its font and spacing change.
        TextStyle(
            fontSize = with(LocalDensity.current) { TextStyle2.BODY1.size.toSp() },
            fontFamily = FontFamily(Font(R.font.pretendard_semibold)),
            letterSpacing = (-0.05).em
        )
    }
    else {
        TextStyle2.BODY1.condensedTextStyle()
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 13.dp)
                .align(Alignment.Center),
            style = textStyle
        )
        // The bar is always laid out, so the label never shifts between states. Because the
        // padding comes after the height, the visible bar is 2.dp tall and sits 1.dp above the
        // bottom.
        Surface(
            modifier = Modifier
                .width(40.dp)
                .height(3.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 1.dp),
            shape = RoundedCornerShape(3.dp),
            color = colorResource(if (selected) R.color.fg_enabled else R.color.bg_primary)
        ) {}
    }
}
