/*
 * Republishes the streams of a CommentViewModel2 under names for the more-action screen, and
 * passes the same object to the BaseViewModel constructor. Each property is read once at
 * construction and holds the source member's value unchanged; nothing here maps, merges or filters
 * a stream.
 */
package com.vellenor.ui.moreaction

import app.comment.menu.CommentViewModel2
import app.comment.menu.MenuViewModel
import viewmodel.BaseViewModel

class MoreActionViewModel(
	commentViewModel2: CommentViewModel2
): BaseViewModel(commentViewModel2) {

	/**
	 * The constructor argument itself, typed as MenuViewModel.
	 */
	val repository: MenuViewModel = commentViewModel2

	val menuActions = commentViewModel2.menuTitles
	val shareActions = commentViewModel2.actionSubject
	val reportActions = commentViewModel2.editEvents
	val navigationActions = commentViewModel2.postActions
	val deleteActions = commentViewModel2.messageEvents

	val favoriteState = commentViewModel2.itemClicks
	val readingState = commentViewModel2.threadClicks
	val notificationState = commentViewModel2.reportDialogs

	val downloadState = commentViewModel2.dismissEvents
	val countState = commentViewModel2.replyClicks
	val ratingState = commentViewModel2.blockEvents
	val libraryState = commentViewModel2.reportEvents
	val sharingState = commentViewModel2.reportTaps
	val purchaseState = commentViewModel2.pelveViaNavigations
	val blockState = commentViewModel2.editActions
}
