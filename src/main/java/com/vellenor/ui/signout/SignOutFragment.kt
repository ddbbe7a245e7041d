/*
 * Hosts the sign-out screen as Compose content and reacts to the view model's events. A sign-out
 * event shows a yes/no confirmation dialog, and a back event forwards to the activity's back
 * press. Composition is set up in onViewReady, and event observers are registered in setupViews.
 */
package com.vellenor.ui.signout

import coin2.CoinIntent
import com.afollestad.materialdialogs.MaterialDialog as l8_2
import com.vellenor.R
import app.extensions.observeInView
import app.signout.inject.SignOutFragmentBase
import app.signout.SignOutScreen

internal class SignOutFragment : SignOutFragmentBase<SignOutViewModel>() {

  override fun getScreenType() = SignOutViewModel::class

  override fun onViewReady() {
    setComposeContent {
      SignOutScreen(viewModel) { handleBackPress() }
    }
  }

  override fun setupViews() {
    observeInView(viewModel.dialogEvent) {
      context?.let { context ->
        // Builds the dialog bound to this context
        val dialog = l8_2(context).apply {
          title(R.string.sign_out_confirm_title)
          message(R.string.sign_out_confirm_message)
          // Choosing yes dispatches CoinIntent.Refresh to the component, while no only closes the
          // dialog.
          positiveButton(R.string.yes) { _ ->
            viewModel.component.dispatch(CoinIntent.Refresh)
          }
          negativeButton(R.string.no)
        }
        dialog.show()
      }
    }
    observeInView(viewModel.backEvent) {
      requireActivity().onBackPressed()
    }
  }
}
