/*
 * These are Rx extensions that turn a text stream into VellenorEditText Values carrying an error
 * text.
 */
package com.vellenor.widget

import app.comment.viewmodel.CutCommentMapper
import app.core.DimenUtil
import app.core.LayoutUtil
import app.extensions.zipWithOther
import app.widget.EmptyStringFilter

import io.reactivex.rxjava3.core.Observable

/**
 * Passes strings through EmptyStringFilter, drops consecutive repeats, and maps each remaining one
 * to an Error-state Value.
 */
fun Observable<String>.mapWithErrorText(errorText: String): Observable<VellenorEditText.Value> {
  return filter(EmptyStringFilter)
    .distinctUntilChanged()
    .map(ErrorTextMapper(errorText))
}
/**
 * Pairs the stream with its own de-duplicated copy, filters, zips with sourceFlow, filters again,
 * then maps through HintTextMapper.
 */
fun Observable<String>.zipWithErrorText(sourceFlow: Observable<Boolean>, errorText: String): Observable<VellenorEditText.Value> {
  return Observable.combineLatest(this, distinctUntilChanged(), DimenUtil.pairCombiner)
    .filter(CutCommentMapper.combinedFilter)
    .zipWithOther(sourceFlow)
    .filter(LayoutUtil.validTextFilter)
    .map(HintTextMapper(errorText))
}
