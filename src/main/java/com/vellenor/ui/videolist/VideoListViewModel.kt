/*
 * Joins a video list data source and a bottom navigation settings source for the video list
 * screen. Each source is kept under its base type, and their states and events are republished
 * under the names the fragment observes.
 */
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

    val dataSource: BaseVideoListViewModel = dataSource
    val settings: BottomNavigationViewModel = settings
    val videoItems = dataSource.videoItems
    val openVideoEvent = dataSource.titleClickedState
    val openVideoViewerEvent = dataSource.videoClickedState
    val bottomMenuIcon = settings.bottomMenuIcon
    val badgeVisibility = settings.badgeVisibility
    val checkedMenu = settings.checkedMenu
    val selectedMenuItem = settings.selectedMenuItem
    val refreshEvent = dataSource.seasonalEffectState
    val moveToHomeEvent = dataSource.openedState
    val moveToHomeFromVideoEvent = dataSource.backState
    val moveToMyPageEvent = dataSource.closedState
    val moveToTitleEvent = dataSource.retryState
    /**
     * The screen counts as loaded once the list holds at least one item. For example, a state with
     * zero items maps to false, so an empty result reads as not loaded.
     */
    override fun loadingState(): LiveData<Boolean> = videoItems.map { it.items.isNotEmpty() }

}
