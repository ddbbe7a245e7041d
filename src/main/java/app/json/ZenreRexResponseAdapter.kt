/*
 * Gson deserializer for a paged ZenreRexResponse. Each element of "content" has its payload parsed
 * according to its type, and the results are collected with the page fields offsetDateTime,
 * pageNumber and last. The post-based types share parsePosts, which reads the "list" array with
 * GsonHolder.gson. Tracking logs and popular tags use the adapter's own default Gson. Content
 * order from the JSON is kept.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import app.gson.GsonHolder
import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeReader
import com.vellenor.data.remote.model.response.ZenreRexResponse
import java.lang.reflect.Type

class ZenreRexResponseAdapter : JsonDeserializer<ZenreRexResponse> {

    companion object {
        /**
         * Every element of "list" must be an object; each is parsed into Post and collected into a
         * new ArrayList in source order. A missing "list" key throws.
         */
        private fun parsePosts(jsonObject: JsonObject): ArrayList<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post> {
            val gson = GsonHolder.gson
            return jsonObject["list"].asJsonArray
                .mapTo(ArrayList(), { gson.fromJson(it.asJsonObject, ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post::class.java) })
        }
    }

    /**
     * A default Gson with no registered adapters. It is separate from the GsonHolder instance that
     * parsePosts uses for posts.
     */
    private val gson = Gson()
    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ZenreRexResponse {
        val jsonObject = element.asJsonObject

        val tagTalks = jsonObject["content"].asJsonArray.map {
            val contentObj = it.asJsonObject
            val payload = contentObj["payload"].asJsonObject
            // An unknown type name throws IllegalArgumentException from valueOf and aborts the
            // whole page, not just this element.
            val type = ZenreRexResponse.Type.valueOf(contentObj["type"].asString)

            val payloadObj = when (type) {
                ZenreRexResponse.Type.PINNED_POST -> parsePosts(payload).let { posts ->
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Pinned(posts)
                }
                ZenreRexResponse.Type.POST -> parsePosts(payload).let { posts ->
                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Unpinned(posts)
                }
                ZenreRexResponse.Type.RECOMMENDED_POST -> {
                    val posts = parsePosts(payload)
                    // The safe call treats an absent "modelTrackingLog" as an empty map. The value
                    // is read as Map<String, String> through ZenreRexTrackingLogType.
                    val modelTrackingLog: Map<String, String> =
                        payload["modelTrackingLog"]?.let { trackingLogElement ->
                            gson.fromJson<Map<String, String>>(
                                JsonTreeReader(trackingLogElement),
                                ZenreRexTrackingLogType().type
                            )
                        } ?: emptyMap()

                    ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.RecommendedPosts(
                        posts,
                        modelTrackingLog
                    )
                }

                // The popular-tag payload is parsed reflectively as a whole, with no "list" array.
                ZenreRexResponse.Type.POPULAR_TAG ->
                    gson.fromJson(payload, ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag::class.java)
            }
            ZenreRexResponse.ZenreRex(type, payloadObj)
        }

        // offsetDateTime may be absent and then stays null, whereas pageNumber and last are
        // required and throw when missing.
        val offsetDateTime: String? = jsonObject["offsetDateTime"]?.asString
        val pageNumber = jsonObject["pageNumber"].asInt
        val last = jsonObject["last"].asBoolean
        return ZenreRexResponse(tagTalks, offsetDateTime, pageNumber, last)
    }
}
