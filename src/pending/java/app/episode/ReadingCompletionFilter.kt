package app.episode

import com.vellenor.data.local.entity.Episode
import iu.i_2

object ReadingCompletionFilter : i_2<Pair<Int, Episode>, Boolean> {
    override fun apply(it: Pair<Int, Episode>): Boolean {
        // Reaching the image count counts as complete: 10 images, position 10 gives true.
        return it.first >= it.second.images.size
    }
}
