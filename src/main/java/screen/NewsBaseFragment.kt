package screen

import app.base.HiltFragment3
import com.vellenor.ui.news.NewsFragment
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Hilt base of the news screen over BaseFragment3: builds the fragment component, wraps the
 * context and injects a NewsFragment once, on first attach. The screen names its view model
 * class, sets its compose content (setupContent) and observes its view model (observeViewModel),
 * both from setupViews, and retries its requests (onRetry).
 */
abstract class NewsBaseFragment<VM : BaseViewModel> : HiltFragment3<VM>() {

    abstract val viewModelClass: KClass<VM>

    abstract fun setupContent()

    abstract fun observeViewModel()

    override fun getScreenType(): KClass<VM> = viewModelClass

    override fun setupViews() {
        setupContent()
        observeViewModel()
    }

    /** Retries the screen's requests. */
    open fun onRetry() {
        viewModel.observeResults()
    }

    override fun injectFrom(component: Any) {
        (component as NewsFragmentInjector).injectNewsFragment(this as NewsFragment)
    }
}
