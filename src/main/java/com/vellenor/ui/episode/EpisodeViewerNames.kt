package com.vellenor.ui.episode

import app.comment.viewmodel.CommentState
import app.episode.ViewerState
import com.vellenor.widget.recycler.ZoomRecyclerView
import com.vellenor.widget.scroll.VellenorScrollbar

// The names the episode fragment reads for members its states and views carry under others.

/** The keyboard's height. */
val CommentState.KeyboardState.keyboardHeight: Float get() = height

/** The deleted cut comment's y on its cut. */
val CommentState.DeletedCutCommentState.positionY: Float get() = y

/** The liked cut comment's y on its cut. */
val CommentState.UpdateLikeCutCommentState.positionY: Float get() = y

/** The cut whose comments were loaded. */
val app.comment4.CommentState.GroupCommentsState.position: Int get() = cutPosition

/** The first visible cut, whose comments are reset. */
val app.comment4.CommentState.VisibleItemPositionState.position: Int get() = firstVisibleItemPosition

/** The background music has stopped. */
val ViewerState.BgmState.isAudioStopped: Boolean get() = !isPlaying

/** Turns pinch zoom on or off. */
fun ZoomRecyclerView.setScaleEnabled(isEnabled: Boolean) = setEnableScale(isEnabled)

/** Zooms back out to 1x. */
fun ZoomRecyclerView.resetZoom() {
    if (scale != 1f) animateScale(scale, 1f)
}

/** While [isBlocked], taps on the cuts are not taken. */
fun ZoomRecyclerView.setBlockClick(isBlocked: Boolean) {
    isClickable = !isBlocked
    isEnabled = !isBlocked
}

/** Puts the scrollbar's thumb back at [y] (a percentage of the track). */
fun VellenorScrollbar.scrollTo(x: Float, y: Float) = setThumbOffset(y)

/** The nearest page of a scroll position with its fraction. */
fun app.util.ProgressPolicy.getPage(position: Float): Int = toPage(position)

/** The flowing cut comment's item. */
var app.databinding.EpisodeBinding9.comment: app.comment4.CutCommentListItem?
    get() = mEpisodeItem
    set(value) = setEpisodeItem(value)
