/*
 * Exposes the post screen's state and one-time events by renaming members of the injected data
 * source, and hands result listening to the navigator through delegation. Both injected objects go
 * to BaseViewModel and are also kept as public fields with narrower aliased types, which the
 * fragment uses to dispatch comment and share events. onMoreClicked reads the current post from
 * postLiveData and dispatches a More event for it.
 */
package com.vellenor.ui.tagtalkpost

import androidx.lifecycle.map
import app.extensions.mergeSignals
import javax.inject.Inject
import app.nav.ResultListener
import app.pelvozo.CommentEvent
import app.pelvozo.PostReportViewModel
import app.pelvozo.CommentEventSource as TagTalkPostActionHandler
import app.share.ShareViewModelBase as ShareActionHandler
import app.share.ShareViewModel
import viewmodel.BaseViewModel

class ZenreRexPostViewModel @Inject constructor(
    dataSource: PostReportViewModel,
    navigator: ShareViewModel
) : BaseViewModel(dataSource, navigator),
    ResultListener by navigator {

    val dataSource: TagTalkPostActionHandler = dataSource
    val navigator: ShareActionHandler = navigator

    /***********************************************************************************************
     * data to view
     */
    @JvmField val postLiveData = dataSource.dialogState

    val imageUrlEvents = dataSource.pageRelay
    val visibilityLiveData = dataSource.screenState
    val imageSaveEvents = dataSource.openRelay

    val scrollToTopEvents = dataSource.saveRelay

    val commentNavEvents = dataSource.reportRelay

    val homeNavEvents = dataSource.backRelay
    val profileNavEvents = dataSource.submitRelay
    val writeNavEvents = dataSource.refreshRelay2
    val signInNavEvents = dataSource.signInRelay

    val reportEvents = dataSource.blockRelay
    /**
     * Deletion and user-block signals share one stream, so the fragment handles either the same
     * way: it records the value as a removed post id and then leaves.
     */
    val mergedEvents = mergeSignals(
        dataSource.deleteRelay.map { it },
        dataSource.blockUserRelay.map { it }
    )

    val replyTargetEvents = dataSource.linkRelay

    /**
     * The toolbar's more item asks for the more menu of the shown post.
     */
    fun onMoreClicked() {
        // Does nothing until postLiveData holds a post; after that it sends the post id, the mine
        // flag and the author's username and nickname.
        postLiveData.value?.post?.let { post ->
            dataSource.dispatch(CommentEvent.ItemEvent.More(post.id, post.mine, post.user.username, post.user.nickname))
        }
    }
}
