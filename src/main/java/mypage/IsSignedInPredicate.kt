/*
 * Passes a Login only when userRepository has a cached user.
 */
package mypage

import io.reactivex.rxjava3.functions.Predicate

class IsSignedInPredicate(private val viewModel: MyPageViewModel2) : Predicate<MyPageEvent.Login> {
    override fun test(log: MyPageEvent.Login): Boolean = viewModel.userRepository.hasCachedUser()
}
