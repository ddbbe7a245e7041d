package app.imagedownload

import androidx.annotation.DrawableRes
import com.facebook.common.util.UriUtil

/**
 * Turns a drawable resource into the URL form the image views load.
 */
object DrawableResolver {
    @JvmStatic
    fun resolve(@DrawableRes resId: Int): String = UriUtil.getUriForResourceId(resId).toString()
}
