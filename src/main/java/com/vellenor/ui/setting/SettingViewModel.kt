/*
 * Exposes the shared SettingsViewModel store to SettingFragment: most fields re-expose one store
 * stream under the name the fragment observes, and item clicks go back to the store as ItemClicked
 * events.
 */
package com.vellenor.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.setting.SettingEvent
import app.setting.SettingItem
import app.setting.SettingsViewModel
import viewmodel.BaseViewModel

class SettingViewModel(store: SettingsViewModel) : BaseViewModel(store) {

    val store: SettingsViewModel = store

    val settingItems = store.loginState
    val logoutEvent = store.autoplaySignal
    val navigateSignInEvent = store.logoutSignal
    val navigatePasswordEvent = store.withdrawSignal
    val navigateAlarmEvent = store.inquirySignal
    val navigateWebEvent = store.settingItemsSignal
    val openStoreEvent = store.noticeSignal
    val signOutEvent = store.signOutNavSignal
    val copyUserIdEvent = store.userIdSignal
    val childFragmentEvent = store.faqSignal

    /**
     * True while loginState holds null and false once it has a value; loadingState returns this as
     * the loading flag.
     */
    val hasItems = settingItems.map { it == null }

    override fun loadingState(): LiveData<Boolean> = hasItems

    fun onItemSelected(item: SettingItem) {
        store.dispatch(SettingEvent.ItemClicked(item))
    }
}
