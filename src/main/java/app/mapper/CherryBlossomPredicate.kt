/*
 * Passes a list of seasonal effects only when at least one has type CHERRY_BLOSSOM, so an empty
 * list fails.
 */
package app.mapper

import com.vellenor.data.remote.model.response.SeasonalEffectResponse
import io.reactivex.rxjava3.functions.Predicate

object CherryBlossomPredicate : Predicate<List<SeasonalEffectResponse>> {
    override fun test(t: List<SeasonalEffectResponse>) = t.any { it.type == SeasonalEffectResponse.Type.CHERRY_BLOSSOM }
}
