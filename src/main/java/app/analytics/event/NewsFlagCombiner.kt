/*
 * Rx combiner that builds a MainTitleState from a title-empty flag and the NewsCheck's isNew
 * value, passing both through unchanged.
 */
package app.analytics.event

import com.vellenor.data.local.entity.NewsCheck
import io.reactivex.rxjava3.functions.BiFunction

object NewsFlagCombiner : BiFunction<Boolean, NewsCheck, HomeUiState.MainTitleState> {

    override fun apply(titleEmpty: Boolean, newsCheck: NewsCheck): HomeUiState.MainTitleState {
        return HomeUiState.MainTitleState(titleEmpty, newsCheck.isNew)
    }
}
