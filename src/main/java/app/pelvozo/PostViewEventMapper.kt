/*
 * Builds an AppsFlyer analytics event named af_view_post from a post. Its only parameter is the
 * post's id, stored under the key af_post_id.
 */
package app.pelvozo

import app.analytics.events.AppsFlyerEventEntity
import com.vellenor.data.remote.model.response.ZenreRexResponse

object PostViewEventMapper :
        io.reactivex.rxjava3.functions.Function<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post, AppsFlyerEventEntity> {
    override fun apply(it: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post): AppsFlyerEventEntity {
        return AppsFlyerEventEntity("af_view_post", mapOf("af_post_id" to it.id))
    }
}
