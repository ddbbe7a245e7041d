package mypage

import io.reactivex.functions.Predicate

/**
 * Lets Login through only while the repository holds a cached user.
 */
class IsSignedInPredicate(private val viewModel: MyPageViewModel2) : Predicate<MyPageEvent.Login> {
    override fun test(log: MyPageEvent.Login): Boolean = viewModel.userRepository.hasCachedUser()
}
