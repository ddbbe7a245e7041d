/*
 * Stores the given nickname as the "profilename" string attribute in the view model's appboy
 * store, then returns Unit.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

class NicknameSaver(private val viewModel: SignUpViewModel) : Function<String, Unit> {
    override fun apply(it: String): Unit {
        viewModel.appboyStore.setStringUserAttribute("profilename", it)
        return Unit
    }
}
