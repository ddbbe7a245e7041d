package app.muted

import androidx.databinding.ViewDataBinding
import app.base.BaseFragment2
import viewmodel.BaseViewModel

/**
 * Named only by the DI (FragmentInjector.injectMutedReasonFragment), which sets the eight fields
 * every data-binding screen inherits from [BaseFragment2]; no screen of the tree extends it yet.
 */
abstract class MutedReasonFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment2<VB, VM>()
