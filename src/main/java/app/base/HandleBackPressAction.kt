package app.base

/**
 * Navigates up with the fragment's navigation controller.
 */
class HandleBackPressAction(private val fragment: BaseFragment3<*>) : () -> Unit {

    override fun invoke() {
        // navController is resolved at call time, so this throws if the fragment is detached.
        fragment.navController.navigateUp()
    }
}
