/*
 * Turns JSON strings into Banner lists and home-screen payload objects, using org.json to read the
 * field that selects a class and the shared Gson from GsonHolder to bind that class.
 * parseHomePayload dispatches on a "type" field, and its two banner cases pass the same string to
 * parseBanners, which must then find a top-level "banners" array in it.
 */
package app.converter

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Home
import org.json.JSONException
import org.json.JSONObject
import app.gson.GsonHolder

class BannerHomeParser {
    private val gson = GsonHolder.gson

    // Any malformed banner entry makes the whole result empty.
    fun parseBanners(value: String?): List<Banner> {
        // Parsing the string and fetching "banners" happen before the try, so a JSONException from
        // a missing or malformed top-level object reaches the caller rather than producing an
        // empty list.
        val bannersArray = JSONObject(value).getJSONArray("banners")
        val banners =
            mutableListOf<Banner>()

        try {
            for (i in 0 until bannersArray.length()) {
                val bannerObject = bannersArray.getJSONObject(i)
                val contentId = bannerObject.getLong("contentId")
                val id = bannerObject.getLong("id")
                val eventType = bannerObject.getString("eventType")
                val imageUrl = bannerObject.getString("imageUrl")
                val bannerPayloadJson = bannerObject.getJSONObject("payload")
                // The payload's own "bannerType" picks the subclass; for example "PAGE" binds the
                // whole payload object, bannerType field included, to
                // Banner.BannerPayload.Content.
                val bannerType = bannerPayloadJson.getString("bannerType")
                val payload =
                    when (Banner.BannerType.valueOf(bannerType)) {
                        Banner.BannerType.WEB_VIEW -> gson.fromJson(bannerPayloadJson.toString(), Banner.BannerPayload.WebView::class.java)

                        Banner.BannerType.WEB_BROWSER -> gson.fromJson(bannerPayloadJson.toString(), Banner.BannerPayload.WebBrowser::class.java)

                        Banner.BannerType.PAGE -> gson.fromJson(bannerPayloadJson.toString(), Banner.BannerPayload.Content::class.java)
                    }
                banners.add(Banner(imageUrl, eventType, payload, contentId, id))
            }
        } catch (e: JSONException) {
            return emptyList()
        }
        return banners
    }

    fun parseHomePayload(value: String): Home.HomePayload =
        when (Home.Type.safeValueOf(JSONObject(value).getString("type"))) {
            // This case and HOME_NONE build their payload without reading any other field of
            // value.
            Home.Type.HOME_VIEWING_TITLE -> Home.HomePayload.RecentReadEpisode()
            Home.Type.HOME_LOTTERY -> gson.fromJson(value, Home.HomePayload.Lottery::class.java)
            Home.Type.HOME_MAIN_THEME -> gson.fromJson(value, Home.HomePayload.MainTheme::class.java)
            Home.Type.HOME_SUB_THEME_SECOND,
            Home.Type.HOME_SUB_THEME,
            -> gson.fromJson(value, Home.HomePayload.SubTheme::class.java)
            Home.Type.HOME_RECOMMENDATION -> gson.fromJson(value, Home.HomePayload.HomeRecommendation::class.java)
            // Rankings are bound element by element from a JsonObject, and a missing "rankings"
            // key gives an empty list.
            Home.Type.HOME_RANKING ->
                Home.HomePayload.HomeRankings(
                    gson
                        .fromJson(value, JsonObject::class.java)
                        .let { rankingJson ->
                            if (rankingJson.has("rankings")) {
                                try {
                                    // return@let ends the let lambda with this list, so the
                                    // trailing emptyList() is reached only when "rankings" is
                                    // absent.
                                    return@let rankingJson
                                        .getAsJsonArray("rankings")
                                        .map { element ->
                                            gson.fromJson(element, Home.HomePayload.HomeRankings.Ranking::class.java)
                                        }
                                } catch (e: JsonParseException) {
                                    // A JsonParseException from any single element discards every
                                    // ranking, not just the bad one.
                                    return@let emptyList()
                                }
                            }
                            emptyList()
                        },
                )
            Home.Type.HOME_NOTICE -> gson.fromJson(value, Home.HomePayload.Notice::class.java)
            Home.Type.HOME_VIDEO_THEME -> gson.fromJson(value, Home.HomePayload.VideoTheme::class.java)
            Home.Type.HOME_BANNER_SECOND -> Home.HomePayload.HomeBannerSecond(parseBanners(value))
            Home.Type.HOME_BANNER -> Home.HomePayload.HomeBanners(parseBanners(value))
            Home.Type.HOME_SHORTCUT -> gson.fromJson(value, Home.HomePayload.HomeShortcut::class.java)
            Home.Type.HOME_NONE -> Home.HomePayload.None()
        }
}
