/*
 * True once the position reaches the image count, e.g. position 10 with 10 images.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object ReadingCompletionFilter : Function<Pair<Int, Episode>, Boolean> {
    override fun apply(it: Pair<Int, Episode>): Boolean {
        return it.first >= it.second.images.size
    }
}
