/*
 * Maps every visible item position event to false, ignoring its value.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

private val AlwaysFalseMapper = Function<EpisodeEvent.VisibleItemPosition, Boolean> { false }
