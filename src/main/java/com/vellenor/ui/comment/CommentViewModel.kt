/*
 * Republishes the page source's initial and content states as back and report events, and keeps
 * the source for dispatching.
 */
package com.vellenor.ui.comment

import app.presentation.EventViewModelBase
import app.presentation.PageViewModel
import viewmodel.BaseViewModel

class CommentViewModel(repository: PageViewModel) : BaseViewModel(repository) {

  val repository: EventViewModelBase = repository
  val backEvents = repository.initialState
  val reportEvents = repository.contentState
}
