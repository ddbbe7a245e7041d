/*
 * Converts a PostTagResponse into a ViewerState.TitlePostTag that holds its name and post count.
 */
package app.episode

import com.vellenor.data.remote.model.response.PostTagResponse
import functions.Mapper

object PostTagMapper : Mapper {
    override fun apply(value: Any): Any {
        value as PostTagResponse
        return ViewerState.TitlePostTag(value.name, value.postCount)
    }

}
