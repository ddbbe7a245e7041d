/*
 * Draws a full-width strip of fixed height on a tertiary fill with an animated coin, a label and
 * the formatted coin count in one row, then a divider line below it. The coin animation is loaded
 * from the "coin.json" asset and remembered across recompositions, so later redraws with a new
 * count do not reload it.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.coin.TextColor as TextColorType
import app.coin.TextStyle2 as TypographyType
import app.coin.textStyle as typographyStyle
import app.util.formatCount
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vellenor.R

@Composable
fun CoinBalanceScreen(count: Int) {
    // Until the asset is parsed the composition is null, so the animation area stays empty while
    // still taking its fixed icon size.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("coin.json"))

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.fill_tertiary))
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.own_coin_information_height)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight makes the row take all column height the divider does not use, keeping the
        // divider at the bottom edge.
        Row(modifier = Modifier.fillMaxWidth().weight(1f), verticalAlignment = Alignment.CenterVertically) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(dimensionResource(R.dimen.item_coin_icon))
            )
            Text(
                text = stringResource(R.string.own_coin),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.medium_padding),
                    end = dimensionResource(id = R.dimen.small_padding)
                ),
                style = typographyStyle(TypographyType.BODY2)
            )
            // The formatted count is put into the count string resource with String.format, which
            // uses the device's default locale.
            Text(
                text = String.format(stringResource(R.string.count), count.formatCount()),
                style = typographyStyle(TypographyType.BODY2, TextColorType.ENABLED)
            )
        }
        Divider(color = colorResource(id = R.color.line_secondary))
    }
}
