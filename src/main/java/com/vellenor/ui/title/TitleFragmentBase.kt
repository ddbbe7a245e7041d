package com.vellenor.ui.title

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import viewmodel.BaseViewModel

/**
 * Hilt base for the title fragment: injects it through TitleFragmentInjector once on attach (the
 * rest of Hilt's part is HiltFragment2). The title fragment names its layout [layoutId] and its loading placeholder
 * [placeholderLayoutId], and reshapes its arguments in [createArguments].
 */
abstract class TitleFragmentBase<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    abstract override val layoutId: Int

    open val placeholderLayoutId: Int = 0

    override val layoutRes: Int
        get() = layoutId

    override val inflatedLayoutRes: Int
        get() = placeholderLayoutId

    /**
     * Turns the title deep link's arguments into the title route's bundle.
     */
    val argumentsResolver: ArgumentsResolver
        get() = ArgumentsResolver()

    /**
     * Hook to reshape the arguments before the screen and the previous screen are read from them.
     */
    open fun createArguments(bundle: Bundle): Bundle = bundle

    final override fun transformArguments(arguments: Bundle?): Bundle? = arguments?.let { createArguments(it) }

    inner class ArgumentsResolver {
        fun resolve(bundle: Bundle): Bundle = dataSourceProvider.transformBundleStep9(bundle)
    }

    override fun injectFrom(component: Any) {
        (component as TitleFragmentInjector).injectTitleFragment(this as TitleFragment)
    }
}
