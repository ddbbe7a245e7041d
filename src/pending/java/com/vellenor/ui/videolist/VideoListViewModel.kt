package com.vellenor.ui.videolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.bottomnav.BottomNavigationViewModel
import app.bottomnav.BottomNavigationViewModel2
import app.videolist.BaseVideoListViewModel
import app.videolist.VideoListViewModel2
import viewmodel.BaseViewModel

class VideoListViewModel(
    dataSource: VideoListViewModel2,
    settings: BottomNavigationViewModel2
) : BaseViewModel(dataSource, settings) {

    /**
     * Both sources are also passed to BaseViewModel and are re-exposed here only under their base
     * types.
     */
    val dataSource: BaseVideoListViewModel = dataSource
    val settings: BottomNavigationViewModel = settings
    val videoItems = dataSource.videoItems
    val openVideoEvent = dataSource.openVideoEvent
    val openVideoViewerEvent = dataSource.openVideoViewerEvent
    val bottomMenuIcon = settings.bottomMenuIcon
    val badgeVisibility = settings.badgeVisibility
    val checkedMenu = settings.checkedMenu
    val selectedMenuItem = settings.selectedMenuItem
    val refreshEvent = dataSource.refreshEvent
    val moveToHomeEvent = dataSource.moveToHomeEvent
    val moveToHomeFromVideoEvent = dataSource.moveToHomeFromVideoEvent
    val moveToMyPageEvent = dataSource.moveToMyPageEvent
    val moveToTitleEvent = dataSource.moveToTitleEvent
    /**
     * True exactly when the latest video items report hasItems, and it follows every new emission.
     */
    override val loadingState: LiveData<Boolean> = videoItems.map { it.hasItems }

}
