package com.vellenor.ui.tagtalkpostwrite

import pelvozo.PostWriteEventHandler
import pelvozo.ZenreRexWriteViewModel
import viewmodel.BaseViewModel

/**
 * Each property re-exposes a stream of w under this screen's own name; names don't match their
 * sources (postEvents is w.templateSelectState), so check the source before rewiring.
 */
class ZenreRexPostWriteViewModel(w: ZenreRexWriteViewModel) : BaseViewModel(w) {
  /**
   * Every UI event dispatches to w itself.
   */
  val events: PostWriteEventHandler = w
  val galleryEvents = w.backCaseEvents
  val navigationEvents = w.activityEvents
  val postEvents = w.templateSelectState
  val attachmentState = w.titleState
  val mentionState = w.mentionState

  val selectedTemplateState = w.textState
  val keyboardState = w.keyboardState
  val plainTextState = w.imageState
  val submitEnabledState = w.modifyState
  val exitEvents = w.postBodyState
  val completionEvents = w.uploadStatusState
  val textState = w.loadingState
  val tagEvents = w.hashtagClearState
  val keyboardEvents = w.suggestionState
  val toastState = w.popularTagsState
  val replyState = w.searchedTagsState
  val categoryState = w.templateState
  val mentionEvents = w.imageEmptyState
  val insertMentionState = w.toastState
  val dialogState = w.resultState
}
