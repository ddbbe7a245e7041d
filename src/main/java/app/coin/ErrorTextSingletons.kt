/*
 * Offers a shared composable that loads an image with Coil from the given string and draws it at a
 * fixed size.
 */
package app.coin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

internal object ErrorTextSingletons {

    /**
     * The string is passed to ImageRequest data, so it must be something Coil can load, such as a
     * URL. FillBounds stretches the image to 100 by 100 dp, which distorts sources that are not
     * square.
     */
    val content: @Composable (String) -> Unit = { error ->

        val context = LocalContext.current
        Image(
            painter = rememberImagePainter(
                request = ImageRequest.Builder(context)
                    .data(error)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}
