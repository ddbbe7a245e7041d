/*
 * Binds a banner payload string to the Banner.BannerPayload subclass named by its "type" field,
 * which is read with org.json before the shared Gson binds the string.
 */
package app.converter

import com.vellenor.data.local.entity.Banner
import org.json.JSONObject
import app.gson.GsonHolder

object BannerPayloadParser {
    fun parseBannerPayload(value: String): Banner.BannerPayload {
        val bannerType = JSONObject(value).getString("type")
        // valueOf throws IllegalArgumentException when "type" names no BannerType constant.
        return when (Banner.BannerType.valueOf(bannerType)) {
            Banner.BannerType.WEB_VIEW -> GsonHolder.gson.fromJson(value, Banner.BannerPayload.WebView::class.java)

            Banner.BannerType.WEB_BROWSER -> GsonHolder.gson.fromJson(value, Banner.BannerPayload.WebBrowser::class.java)

            Banner.BannerType.PAGE -> GsonHolder.gson.fromJson(value, Banner.BannerPayload.Content::class.java)
        }
    }
}
