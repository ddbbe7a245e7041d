/*
 * Passes a refresh only when the view model's user repository has no cached user.
 */
package interview

import io.reactivex.rxjava3.functions.Predicate

class IsLoggedOutFilter(private val viewModel: InterviewViewModel2) : Predicate<InterviewEvent.Refresh> {

    override fun test(t: InterviewEvent.Refresh): Boolean =
        !viewModel.userRepository.hasCachedUser()
}
