package app.news

import app.base.HiltFragment3
import androidx.compose.runtime.Composable
import com.vellenor.ui.valvorix.ValvoRixFragment
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Compose base of the card receipt screen over BaseFragment3, with the Hilt wiring: builds the
 * fragment component and injects a ValvoRixFragment once, on attach. setupViews runs the screen's
 * setupObservers, then its setupContent.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : HiltFragment3<VM>() {

    abstract val viewModelClass: KClass<VM>

    /** Called first from setupViews. */
    abstract fun setupObservers()

    /** Called from setupViews after setupObservers; sets the screen's compose content. */
    abstract fun setupContent()

    override fun getScreenType(): KClass<VM> = viewModelClass

    override fun setupViews() {
        setupObservers()
        setupContent()
    }

    fun setContent(content: @Composable () -> Unit) = setComposeContent(content)

    /** The top bar's back arrow (through ValvoRixReloadAction): leaves the screen as the Back key does. */
    open fun onRetry() {
        handleBackPress()
    }

    override fun injectFrom(component: Any) {
        (component as ValvoRixFragmentInjector).injectValvoRixFragment(this as ValvoRixFragment)
    }
}
