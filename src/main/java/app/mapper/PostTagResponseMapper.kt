/*
 * Wraps a post-tag response in a TitlePostTag content state without reading or changing it.
 */
package app.mapper

import com.vellenor.data.remote.model.response.PostTagResponse
import io.reactivex.rxjava3.functions.Function

object PostTagResponseMapper : Function<PostTagResponse, ContentState.TitlePostTag> {
    override fun apply(response: PostTagResponse) = ContentState.TitlePostTag(response)
}
