/*
 * Wraps a ProfileViewModel2 and exposes only its tabState stream, under the same name, for
 * FollowManageFragment.
 */
package com.vellenor.ui.followmanage

import androidx.lifecycle.LiveData
import followmanage.ProfileViewModel2
import app.profile.TabState
import viewmodel.BaseViewModel

class FollowManageViewModel(viewModel: ProfileViewModel2) : BaseViewModel(viewModel) {

    val tabState: LiveData<TabState.InitializeTabState> = viewModel.tabState
}
