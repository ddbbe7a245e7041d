/*
 * Exposes one PageViewModel as the fragment's dispatch target and its initialState as the event
 * stream the comment fragment observes.
 */
package com.vellenor.ui.tagtalkcomment

import app.presentation.EventViewModelBase
import app.presentation.PageViewModel
import viewmodel.BaseViewModel

class ZenreRexCommentViewModel(pageViewModel: PageViewModel) : BaseViewModel(pageViewModel) {

    val actions: EventViewModelBase = pageViewModel
    val resultEvents4 = pageViewModel.initialState

}
