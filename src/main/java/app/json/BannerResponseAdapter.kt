/*
 * Gson deserializer that builds a BannerResponse from one JSON object. It reads type, imageUrl and
 * id, then chooses the payload class from the banner type and parses the "payload" object with the
 * shared GsonHolder instance. A missing key fails at the asString/asLong/asJsonObject call, and an
 * unknown type name makes valueOf throw IllegalArgumentException.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import app.gson.GsonHolder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.vellenor.data.local.entity.Banner.BannerType
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.Content
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.WebBrowser
import com.vellenor.data.remote.model.response.BannerResponse.BannerPayload.WebView
import java.lang.reflect.Type

class BannerResponseAdapter : JsonDeserializer<BannerResponse> {

    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BannerResponse {
        val obj = element.asJsonObject
        val gson = GsonHolder.gson
        val type = BannerType.valueOf(obj["type"].asString)
        val imageUrl = obj["imageUrl"].asString
        val id = obj["id"].asLong

        val payloadElement = obj["payload"].asJsonObject
        // The when is an expression over BannerType, so a new enum constant will not compile until
        // it gets a branch here.
        val payload = when (type) {
            BannerType.WEB_VIEW -> {
                gson.fromJson<WebView>(payloadElement, WebView::class.java)
            }
            BannerType.WEB_BROWSER -> {
                gson.fromJson<WebBrowser>(payloadElement, WebBrowser::class.java)
            }
            BannerType.PAGE -> {
                gson.fromJson<Content>(payloadElement, Content::class.java)
            }
        }

        return BannerResponse(id, imageUrl, payload)
    }
}
