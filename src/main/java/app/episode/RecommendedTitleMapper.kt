/*
 * Wraps a loaded recommended title in the viewer's recommended-titles state so it can be emitted
 * as state.
 */
package app.episode

import com.vellenor.data.local.entity.RecommendedTitle
import io.reactivex.rxjava3.functions.Function

object RecommendedTitleMapper : Function<RecommendedTitle, ViewerState.RecommendedTitles> {
    override fun apply(it: RecommendedTitle) = ViewerState.RecommendedTitles(it)
}
