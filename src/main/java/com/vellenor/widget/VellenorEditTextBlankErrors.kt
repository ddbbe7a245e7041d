package com.vellenor.widget

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Shows [message] as the field's error when the field loses focus while its text is blank.
 */
fun blankErrorOn(
    focusChanges: Observable<Boolean>,
    texts: Observable<String>,
    message: String,
): Observable<VellenorEditText.Value> =
    focusChanges
        .filter { hasFocus -> !hasFocus }
        .withLatestFrom(texts, BiFunction { _: Boolean, text: String -> text })
        .filter { it.isBlank() }
        .map { VellenorEditText.Value(VellenorEditText.State.Error(message), it) }

/**
 * Shows [message] as the field's error when typed text is cleared to blank. The first value, the
 * field's start value, is skipped so an untouched field stays normal.
 */
fun blankError(
    texts: Observable<String>,
    message: String,
): Observable<VellenorEditText.Value> =
    texts
        .skip(1)
        .filter { it.isBlank() }
        .map { VellenorEditText.Value(VellenorEditText.State.Error(message), it) }
