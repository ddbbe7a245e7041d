package app.base

/**
 * Calls observeResults on the fragment's view model.
 */
class ViewModelResetAction(private val fragment: BaseFragment3<*>) : () -> Unit {

    override fun invoke() {
        // Reads viewModel at call time; this throws if invoked before the fragment's onCreate has
        // set it.
        fragment.viewModel.observeResults()
    }
}
