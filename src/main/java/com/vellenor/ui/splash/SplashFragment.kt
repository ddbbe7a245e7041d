/*
 * Runs the splash screen. On setup it first handles any unconsumed navigation event held by
 * globalChannel, then dispatches an update event to the repository and observes four
 * SplashViewModel streams. The update and emergency streams each build a non-cancelable
 * AlertBuilder dialog, the store stream opens the store page, and the home stream navigates home.
 * Dialog buttons send the user's choice back as EmergencyEvent dispatches on the same repository.
 */
package com.vellenor.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vellenor.R
import core.bindDialogLifecycle
import app.databinding.BaseBinding
import dialog.AlertBuilder
import app.extensions.observeInView
import app.extensions.showDialog
import kotlin.reflect.KClass
import main.FinishActivityAction
import main.MainBaseFragment
import app.base.runAction
import app.nav.ConsumableEvent
import app.nav.Route
import update.EmergencyEvent

class SplashFragment : MainBaseFragment<BaseBinding, SplashViewModel>() {

    override val layoutId: Int = R.layout.fragment_splash

    override val viewModelClass: KClass<SplashViewModel> = SplashViewModel::class

    override fun setupUi() {

        val event = globalChannel.navigationEvents.value

        // Only an UnConsumed event is acted on. A HomeTab target also runs FinishActivityAction,
        // then the event is marked consumed and the fragment goes home with MainTab. Setup does
        // not return here, so the observers below are still registered.
        if (event is ConsumableEvent.UnConsumed) {

            when (val screen = event.screen) {

                is Route -> {

                    if (screen is Route.HomeTab) runAction(
                        FinishActivityAction
                    )

                }

            }

            // Once this ConsumedEvent reaches navigationEvents, the UnConsumed check above skips
            // it on a later setupUi.
            globalChannel.emitNavigation(ConsumableEvent.ConsumedEvent())

            navigateToScreen(R.id.action_splashFragment_to_homeFragment, Route.HomeTab.MainTab)

        }

        //버전정보업데이트
        viewModel.repository.dispatch(EmergencyEvent.UpdateLaterClicked())

        observeInView(viewModel.updateEvents) {

            context?.let { context ->

                val messageRes = if (it.force) {
                    R.string.update_dialog_message_force
                } else {
                    R.string.update_dialog_message
                }

                val dialog = AlertBuilder(context)

                with(dialog) {

                    cancelable = false

                    create()

                    setTitle(R.string.update_dialog_title)

                    setMessage(messageRes)

                    setPositiveButton(R.string.update) {
                        viewModel.repository.dispatch(EmergencyEvent.ExitClicked())
                    }

                    // The skip callback dispatches DismissTodayClicked and then dismisses; the
                    // positive button dispatches ExitClicked in both cases.
                    if (it.force) hideNegativeButton()
                    else materialDialog.showDialog(
                        R.string.update_skip
                    ) {
                        viewModel.repository.dispatch(
                            EmergencyEvent.DismissTodayClicked()
                        )
                        dialog.dismiss()
                    }


                    show()

                }

            }

        }

        observeInView(viewModel.dialogEvents7) {

            context?.let { context ->

                val dialog = AlertBuilder(context)

                with(dialog) {

                    cancelable = false

                    create()

                    hideNegativeButton()

                    setTitle(text = it.subject)

                    setMessage(text = it.content)

                    setPositiveButton(R.string.confirm) {
                        // The emergency dialog has only a confirm button, which finishes the
                        // hosting activity.
                        requireActivity().finish()
                    }

                    bindDialogLifecycle(this, this@SplashFragment)

                    show()

                }

            }

        }

        observeInView(viewModel.storeEvents) {

            context?.let { context ->

                val packageName = "com.vellenor"

                // Opens the store page for packageName, limited to the store app's package.
                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

                intent.setPackage("com.android.vending")

                context.startActivity(intent)

            }

        }

        observeInView(
            viewModel.homeEvents
        ) {
            navigateToScreen(R.id.action_splashFragment_to_homeFragment, it.screen)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenArgument(Route.Splash)
    }

}
