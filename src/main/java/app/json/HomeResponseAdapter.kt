/*
 * Gson deserializer that turns one home-screen section object into a HomeResponse. It resolves the
 * section type from "type", takes the "payload" object (or an empty object when that key is
 * absent) and dispatches on the type to build the matching HomePayload. Most types are parsed
 * reflectively and stamped with the type. Banner lists are decoded by hand into Banner entities,
 * rankings element by element, and sub-themes key by key. No state is kept between calls apart
 * from the adapter's Gson field.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import app.gson.GsonHolder
import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeReader
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Home
import com.vellenor.data.local.entity.Home.HomePayload.HomeBannerSecond
import com.vellenor.data.local.entity.Home.HomePayload.HomeBanners
import com.vellenor.data.local.entity.Home.HomePayload.HomeRankings
import com.vellenor.data.local.entity.Home.HomePayload.HomeRankings.Ranking
import com.vellenor.data.local.entity.Home.HomePayload.HomeRecommendation
import com.vellenor.data.local.entity.Home.HomePayload.HomeShortcut
import com.vellenor.data.local.entity.Home.HomePayload.Lottery
import com.vellenor.data.local.entity.Home.HomePayload.MainTheme
import com.vellenor.data.local.entity.Home.HomePayload.None
import com.vellenor.data.local.entity.Home.HomePayload.Notice
import com.vellenor.data.local.entity.Home.HomePayload.RecentReadEpisode
import com.vellenor.data.local.entity.Home.HomePayload.SubTheme
import com.vellenor.data.local.entity.Home.HomePayload.SubTheme.SubThemePayload
import com.vellenor.data.local.entity.Home.HomePayload.VideoTheme
import com.vellenor.data.local.entity.Home.Type.*
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.Content
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.WebBrowser
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.WebView
import com.vellenor.data.remote.model.response.HomeResponse
import java.lang.reflect.Type

class HomeResponseAdapter : JsonDeserializer<HomeResponse> {
    /**
     * A default Gson with no adapters registered; every branch except the sub-theme one uses it.
     * The sub-theme branch parses its nested payload with GsonHolder.gson instead.
     */
    private val gson = Gson()

    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HomeResponse {
        val obj = element.asJsonObject
        val type = Home.Type.safeValueOf(obj["type"].asString)
        // With no "payload" key, an empty object is used. Reflective branches such as Lottery then
        // still get an instance. Branches that index a required key (banners, rankings, id) still
        // fail, because the lookup returns null and the as-call throws.
        val payloadElement =
            if (obj.has("payload")) {
                obj["payload"].asJsonObject
            } else {
                JsonObject()
            }
        // As an expression this when must cover every Home.Type value, so adding a type forces a
        // new branch.
        val payload = when (type) {
            HOME_VIEWING_TITLE -> {
                // The payload JSON is ignored entirely for this type; an empty RecentReadEpisode
                // is returned.
                RecentReadEpisode()
            }
            HOME_LOTTERY -> {
                // Gson fills only the fields present in the payload object; the type lives on the
                // outer object, so copy writes it onto the parsed data class.
                gson.fromJson(payloadElement, Lottery::class.java).copy(type = type)
            }
            HOME_MAIN_THEME -> {
                gson.fromJson(payloadElement, MainTheme::class.java).copy(type = type)
            }
            HOME_RECOMMENDATION -> {
                gson.fromJson(payloadElement, HomeRecommendation::class.java).copy(type = type)
            }
            HOME_BANNER -> {
                // Each banner element needs type, imageUrl, id and a payload object. The decoding
                // repeats BannerResponseAdapter but uses this adapter's default Gson for the
                // payload.
                val bannerResponses = payloadElement["banners"].asJsonArray
                val banners = bannerResponses.map { jsonElement ->
                    val orgObj = jsonElement.asJsonObject
                    val bannerType = Banner.BannerType.valueOf(orgObj["type"].asString)
                    val imageUrl = orgObj["imageUrl"].asString
                    val id = orgObj["id"].asLong
                    val payloadElement2 = orgObj["payload"].asJsonObject
                    val bannerPayload = when (bannerType) {
                        Banner.BannerType.WEB_VIEW -> {
                            gson.fromJson<WebView>(
                                payloadElement2,
                                WebView::class.java
                            )
                        }
                        Banner.BannerType.WEB_BROWSER -> {
                            gson.fromJson<WebBrowser>(
                                payloadElement2,
                                WebBrowser::class.java
                            )
                        }
                        Banner.BannerType.PAGE -> {
                            gson.fromJson<Content>(payloadElement2, Content::class.java)
                        }
                    }

                    // Each BannerResponse is converted through Banner.of with EventType.HOME, so
                    // HomeBanners receives Banner entities rather than raw responses.
                    Banner.of(
                        Banner.EventType.HOME,
                        BannerResponse(id, imageUrl, bannerPayload)
                    )
                }
                HomeBanners(banners)
            }

            // This is the same parsing as HOME_BANNER and differs only in the HomeBannerSecond
            // wrapper.
            HOME_BANNER_SECOND -> {
                val bannerResponses = payloadElement["banners"].asJsonArray
                val banners = bannerResponses.map { jsonElement ->
                    val orgObj = jsonElement.asJsonObject
                    val bannerType = Banner.BannerType.valueOf(orgObj["type"].asString)
                    val imageUrl = orgObj["imageUrl"].asString
                    val id = orgObj["id"].asLong
                    val payloadElement2 = orgObj["payload"].asJsonObject
                    val bannerPayload = when (bannerType) {
                        Banner.BannerType.WEB_VIEW -> {
                            gson.fromJson<WebView>(
                                payloadElement2,
                                WebView::class.java
                            )
                        }
                        Banner.BannerType.WEB_BROWSER -> {
                            gson.fromJson<WebBrowser>(
                                payloadElement2,
                                WebBrowser::class.java
                            )
                        }
                        Banner.BannerType.PAGE -> {
                            gson.fromJson<Content>(payloadElement2, Content::class.java)
                        }
                    }

                    Banner.of(
                        Banner.EventType.HOME,
                        BannerResponse(id, imageUrl, bannerPayload)
                    )
                }
                HomeBannerSecond(banners)
            }

            HOME_SUB_THEME, HOME_SUB_THEME_SECOND -> {
                // This local shadows the adapter's gson property, so within this branch the bare
                // name means GsonHolder.gson. Reaching the field therefore needs the explicit
                // this.gson further down.
                val gson = GsonHolder.gson

                // Built key by key: id, viewType, listOrder, name, subName, targetPath,
                // subThemeType, payload and themeType must all be present, or the as-call on the
                // null lookup throws. An unknown subThemeType name throws from valueOf.
                SubTheme(
                    id = payloadElement["id"].asLong,
                    viewType = payloadElement["viewType"].asInt,
                    listOrder = payloadElement["listOrder"].asInt,
                    name = payloadElement["name"].asString,
                    subName = payloadElement["subName"].asString,
                    targetPath = payloadElement["targetPath"].asString,
                    subThemeType = SubTheme.SubThemeType.valueOf(payloadElement["subThemeType"].asString),
                    payload = gson.fromJson(
                        payloadElement["payload"].asJsonObject,
                        SubThemePayload.Titles::class.java,
                    ),
                    // The tracking log is read with the adapter's own Gson instance
                    modelTrackingLog = if (payloadElement["modelTrackingLog"] != null) {
                        // Reading through JsonTreeReader with HomeTrackingLogType's Type makes
                        // Gson produce a Map<String, String>. Only an absent key falls to the
                        // empty map; a present value must be a JSON object.
                        this.gson.fromJson<Map<String, String>>(
                            JsonTreeReader(payloadElement["modelTrackingLog"].asJsonObject),
                            HomeTrackingLogType().type,
                        )
                    } else {
                        mapOf()
                    },
                    themeType = payloadElement["themeType"].asInt,
                )
            }

            HOME_RANKING -> {
                // Each ranking element is parsed separately into Ranking. Unlike the reflective
                // branches, no type is copied onto the result.
                val rankingResponses = payloadElement["rankings"].asJsonArray
                val rankings = rankingResponses.map { jsonElement ->
                    gson.fromJson(jsonElement, Ranking::class.java)
                }
                HomeRankings(rankings)
            }
            HOME_VIDEO_THEME -> {
                gson.fromJson(payloadElement, VideoTheme::class.java).copy(type = type)
            }
            HOME_NOTICE -> {
                gson.fromJson(payloadElement, Notice::class.java).copy(type = type)
            }
            HOME_SHORTCUT -> {
                gson.fromJson(payloadElement, HomeShortcut::class.java).copy(type = type)
            }
            // HOME_NONE reads nothing from the payload.
            HOME_NONE -> None()
        }

        // The resolved type is returned alongside the payload, so callers can dispatch without
        // inspecting the payload class.
        return HomeResponse(type, payload)
    }
}
