package app.episode

import io.reactivex.rxjava3.functions.Function

/**
 * Maps a number to an UpdateCutComments state.
 */
private val PageIndexMapper = Function<Number, ViewerState.UpdateCutComments> {
    // toInt truncates fractions and wraps values outside the Int range.
    ViewerState.UpdateCutComments(it.toInt())
}
