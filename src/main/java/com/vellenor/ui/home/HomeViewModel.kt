/*
 * Adapts two collaborators into the observable properties HomeFragment subscribes to:
 * bottom-navigation state comes from bottomNavigationViewModel, navigation commands from
 * homeViewModel, and both are also handed to BaseViewModel. No property holds state of its own;
 * each re-exposes the collaborator's object, so updates made there reach the fragment directly.
 */
package com.vellenor.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.bottomnav.BottomNavigationViewModel as BottomNavigationProvider
import app.bottomnav.BottomNavigationState
import app.bottomnav.BottomNavigationViewModel2
import app.livedata.EventLiveData as LiveEvent
import app.nav.NavCommand as NavigationEvent
import app.home.HomeViewModel2 as HomeNavigator
import viewmodel.BaseViewModel

class HomeViewModel(
  homeViewModel: HomeNavigator,
  bottomNavigationViewModel: BottomNavigationViewModel2
) : BaseViewModel(homeViewModel, bottomNavigationViewModel) {

  /**
   * Same object as bottomNavigationViewModel, typed as the BottomNavigationProvider alias.
   */
  val repository: BottomNavigationProvider = bottomNavigationViewModel

  val menuIconState: MutableLiveData<BottomNavigationState.BottomNavigationProfileState> =
    bottomNavigationViewModel.userProfileState

  /**
   * asLiveData collects the flow only while the LiveData has active observers, so tooltip signals
   * are gathered only while HomeFragment observes it.
   */
  val titleListSubscription: LiveData<Boolean> =
    bottomNavigationViewModel.titleListTooltipFlow().asLiveData()

  val titleListBadgeState: MutableLiveData<BottomNavigationState.TitleListBadge> =
    bottomNavigationViewModel.toolTipVisibility

  val zenreRexBadgeState: MutableLiveData<BottomNavigationState.ZenreRexBadge> =
    bottomNavigationViewModel.zenreRexState

  val bubbleTipEvents: LiveEvent<BottomNavigationState.ShowFirstPickBubbleTip> =
    bottomNavigationViewModel.bottomNavigationState

  val tabSelectionEvents: LiveEvent<BottomNavigationState.InitialBottomNavigationItem> =
    bottomNavigationViewModel.selectedItemEvents

  /**
   * The fragment maps each of these navigation events onto one of its navigate actions.
   */
  val navigateToTitle: LiveEvent<NavigationEvent.NavigateToTitle> =
    homeViewModel.exitRequests
  val navigateToEpisode: LiveEvent<NavigationEvent.NavigateToComment> =
    homeViewModel.dayRequests
  val navigateToEpisodeDetail: LiveEvent<NavigationEvent.NavigateToCommentReply> =
    homeViewModel.genderRequests
  val navigateToZenreRexPost: LiveEvent<NavigationEvent.NavigateToZenreRexPost> =
    homeViewModel.birthDayRequests
  val navigateToSelf: LiveEvent<NavigationEvent.NavigateToZenreRexUserList> =
    homeViewModel.skipRequests
  val navigateToSelfAlt: LiveEvent<NavigationEvent.NavigateToMyPage> =
    homeViewModel.backRequests
}
