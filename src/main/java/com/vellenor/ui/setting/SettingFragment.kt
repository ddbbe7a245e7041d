/*
 * Shows the settings list and turns each signal exposed by SettingViewModel into a UI action:
 * navigation, a confirm dialog, a notification permission request, opening the Play Store app, a
 * clipboard copy, or adding a child fragment. The adapter receives the view model and is fed whole
 * item lists from settingItems. User decisions go back through viewModel.store.dispatch. This
 * includes the autoplay status that onActivityResult reads for request 210527 and sends on as
 * VideoAutoplayStatusChanged.
 */
package com.vellenor.ui.setting

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import base.DefaultPermissionRationale
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import com.vellenor.data.local.entity.VideoAutoplayStatus
import permission.isPermissionGranted
import permission.requestPermissions2
import app.databinding.SettingBinding4 as SettingBinding
import app.widget.scroll.DividerDecoration
import app.extensions.observeInView
import androidx.core.content.ContextCompat
import popup.ChildFragment
import settingbase.AlarmPermissionDeniedCallback
import settingbase.AlarmPermissionResultCallback
import settingbase.BaseBindingFragment
import settingbase.SettingAdapter
import app.setting.SettingEvent

class SettingFragment : BaseBindingFragment<SettingBinding, SettingViewModel>() {

    /**
     * One adapter per fragment instance; initializeObservers attaches it to the list and hands it
     * the view model.
     */
    val adapter = SettingAdapter()

    override val layoutId: Int = R.layout.fragment_setting
    override val viewModelClass = SettingViewModel::class

    override fun initializeObservers() {
        hideKeyboard()
        with(binding.settingList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SettingFragment.adapter
            addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(context, R.drawable.divider_setting)!!,
                    80,
                    14
                )
            )
        }
        adapter.setViewModel(viewModel)
        // Each emitted state replaces the whole list through submitList.
        observeInView(viewModel.settingItems) { params ->
            adapter.submitList(params.items)
        }
        // The logout signal only asks for confirmation: the store hears nothing until Yes is
        // pressed, when LogoutConfirmHandler dispatches SettingEvent.Empty; the No button has no
        // handler. Nothing is shown if the fragment has no context.
        observeInView(viewModel.logoutEvent) {
            context?.let { context ->
                val dialog = MaterialDialog(context)
                dialog.title(R.string.notification)
                dialog.message(R.string.logout_confirm_message)
                dialog.positiveButton(R.string.yes, click = LogoutConfirmHandler(this))
                dialog.negativeButton(R.string.no)
                dialog.show()
            }
        }
        observeInView(viewModel.navigateSignInEvent) {
            navigate(R.id.action_global_to_navigationSignIn, it.screen)
        }
        observeInView(viewModel.navigatePasswordEvent) {
            navigate(R.id.action_settingFragment_to_passwordChangeFragment, it.screen)
        }
        observeInView(viewModel.navigateAlarmEvent) {
            // Notifications need a runtime permission from Android 13 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                // Both callbacks receive this fragment, and the result callback also receives the
                // target screen, so navigation after the request is left to them.
                requestPermissions2(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    AlarmPermissionResultCallback(this, it.screen),
                    DefaultPermissionRationale,
                    AlarmPermissionDeniedCallback(this)
                )
            } else {
                // Below Android 13, or when the permission is already granted, this goes straight
                // to the alarm screen.
                navigate(R.id.action_settingFragment_to_alarmFragment, it.screen)
            }
        }
        observeInView(viewModel.navigateWebEvent) {
            navigate(R.id.action_global_to_webFragment, it.screen)
        }
        observeInView(viewModel.openStoreEvent) {
            context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.vellenor")
                    // setPackage limits the intent to the Play Store app, so no browser or chooser
                    // handles the link.
                    setPackage("com.android.vending")
                }
                it.startActivity(intent)
            }
        }
        observeInView(viewModel.signOutEvent) {
            navigate(R.id.action_settingFragment_to_signOutFragment, it.screen)
        }
        observeInView(viewModel.copyUserIdEvent) {
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The user id is placed on the system clipboard as plain text labelled userId,
            // replacing the previous clip.
            val clip = ClipData.newPlainText("userId", it.userId)
            clipboard.setPrimaryClip(clip)
        }
        observeInView(viewModel.childFragmentEvent) {
            // An existing ChildFragment registered under its tag is reused, and the isAdded check
            // keeps a repeated event from adding a second copy.
            val fragment = childFragmentManager.findFragmentByTag(ChildFragment.TAG) as? ChildFragment
                ?: ChildFragment()
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .add(fragment, ChildFragment.TAG)
                    .commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 210527 is handled here; any other result goes only to the superclass.
        when (requestCode) {
            // Result carrying the chosen video autoplay status
            210527 -> {
                // STATUS is read with getSerializableExtra and cast with as?, so a missing or
                // non-String value dispatches nothing; otherwise the string is converted by
                // VideoAutoplayStatus.Companion.valueOf.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val status = data.getSerializableExtra("STATUS") as? String
                    status?.let {
                        viewModel.store.dispatch(
                            SettingEvent.VideoAutoplayStatusChanged(VideoAutoplayStatus.Companion.valueOf(it))
                        )
                    }
                }
            }
        }
    }
}
