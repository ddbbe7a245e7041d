/*
 * Narrows the recent list to a recommend list whose rows and loading flag come only from
 * zenreRexListRelay.
 */
package com.vellenor.ui.tagtalklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.feed.model.PostTagViewModel
import app.pelvozo.PostReportViewModel
import app.share.ShareViewModel
import app.taglist.CreateZenreRexItemsFunction
import app.taglist.NonEmptyListPredicate

open class ZenreRexListRecommendViewModel(
    dispatcher: PostTagViewModel,
    commentStore: PostReportViewModel,
    navigator: ShareViewModel
) : ZenreRexListRecentViewModel(dispatcher, commentStore, navigator) {

    /**
     * Built from zenreRexListState alone, without the other sources that combinedState uses.
     */
    val recommendState = dispatcher.zenreRexListRelay.map(CreateZenreRexItemsFunction(this))
    val recommendLoading = recommendState.map(NonEmptyListPredicate)

    /**
     * Overrides the parent's flag with recommendLoading, and final stops subclasses from changing
     * it again; combinedState is still built by the parent.
     */
    final override fun loadingState(): LiveData<Boolean> = recommendLoading
}
