package coin

import android.os.Bundle
import app.base.HiltFragment3
import com.vellenor.ui.coin.CoinFragment
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Hilt base of the coin screen over BaseFragment3: builds the fragment component, wraps the
 * context and injects a CoinFragment once, on first attach. The screen names its view model class,
 * reshapes its arguments (createArguments), observes its view model (observeViewModel, from
 * setupViews) and leaves as the Back key does (onRetry, the top bar's back arrow).
 */
abstract class CommentViewModel2<VM : BaseViewModel> : HiltFragment3<VM>() {

    abstract val viewModelClass: KClass<VM>

    /** Whether the screen is drawn edge to edge; the coin screen is not. */
    open val isFullscreen: Boolean
        get() = true

    abstract fun observeViewModel()

    open fun createArguments(source: Bundle): Bundle = source

    override fun getScreenType(): KClass<VM> = viewModelClass

    override fun prepareArguments(arguments: Bundle): Bundle = createArguments(arguments)

    override fun setupViews() {
        observeViewModel()
    }

    /** The top bar's back arrow (through CoinReloadAction): leaves the screen as the Back key does. */
    open fun onRetry() {
        handleBackPress()
    }

    override fun injectFrom(component: Any) {
        (component as CoinFragmentInjector).injectCoinFragment(this as CoinFragment)
    }
}
