/*
 * Looks up the post tag through postTagRepository by the episode's title id and returns the result
 * as it comes.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.Mapper

class FavoriteCheckMapper(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        return viewModel.postTagRepository.getTitlePostTag(value.title.id)
    }
}
