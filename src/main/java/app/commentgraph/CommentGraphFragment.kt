package app.commentgraph

import androidx.databinding.ViewDataBinding
import app.base.BaseBottomSheetFragment
import viewmodel.BaseViewModel

/**
 * Bottom sheet of the comment graph. Like the other comment sheets, the DI injects only its
 * deep-link handler (dataSourceProvider); no screen names its layout or view model.
 */
abstract class CommentGraphFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseBottomSheetFragment<VB, VM>()
