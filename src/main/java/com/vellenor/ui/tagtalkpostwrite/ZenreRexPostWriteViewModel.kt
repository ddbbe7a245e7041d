package com.vellenor.ui.tagtalkpostwrite

import pelvozo.PostWriteEventHandler
import pelvozo.ZenreRexWriteViewModel
import viewmodel.BaseViewModel

/**
 * Each property re-exposes a stream of w under this screen's own name; names don't match their
 * sources (postEvents is w.navigationEvents), so check the source before rewiring.
 */
class ZenreRexPostWriteViewModel(w: ZenreRexWriteViewModel) : BaseViewModel(w) {
  /**
   * Every UI event dispatches to w itself.
   */
  val events: PostWriteEventHandler = w
  val galleryEvents = w.backCaseEvents
  val galleryNavigationEvents = w.activityEvents
  val postEvents = w.navigationEvents
  val attachmentState = w.titleState
  val mentionState = w.submitEnabledState

  val selectedTemplateState = w.textState
  val keyboardState = w.keyboardState
  val plainTextState = w.imageState
  val submitEnabledState = w.postBodyState
  val exitEvents = w.uploadStatusState
  val completionEvents = w.loadingState
  val textState = w.textClearState
  val tagEvents = w.suggestionState
  val keyboardEvents = w.keywordState
  val toastState = w.popularTagsState
  val replyState = w.searchedTagsState
  val categoryState = w.templateState
  val mentionEvents = w.templateSelectState
  val insertMentionState = w.mentionInsertState
  val dialogState = w.resultState
  val showKeyboardEvents = w.showKeyboardEffect

  /**
   * The gallery's result (NavigationEvent2.GalleryParam, the images picked) goes in here.
   */
  val galleryResults = w.activityResults
}
