package com.vellenor.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.setting.SettingEvent
import app.setting.SettingItem
import settingstore.SettingStore
import app.setting.SettingsViewModel
import viewmodel.BaseViewModel

class SettingViewModel(store: SettingsViewModel) : BaseViewModel(store) {

    /**
     * Re-typed as SettingStore so the fragment and the logout handler can send events.
     */
    val store: SettingStore = store

    val settingItems = store.settingItemsSignal
    val logoutEvent = store.logoutSignal
    val navigateSignInEvent = store.userIdSignal
    val navigatePasswordEvent = store.withdrawSignal
    val navigateAlarmEvent = store.faqSignal
    val navigateWebEvent = store.inquirySignal
    val openStoreEvent = store.noticeSignal
    val signOutEvent = store.videoAutoplayStatusRepository
    val copyUserIdEvent = store.pasteUserIdEvents
    val childFragmentEvent = store.autoplaySignal

    /**
     * True while no item list has arrived, so loadingState reports loading until items are set.
     */
    val hasItems = settingItems.map { it == null }

    override fun loadingState(): LiveData<Boolean> = hasItems

    fun onItemSelected(item: SettingItem) {
        store.send(SettingEvent.ItemClicked(item))
    }
}
