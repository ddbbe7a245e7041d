/*
 * Lets a Share event through only while the view model's user repository reports a signed-in user.
 */
package mypage

import io.reactivex.rxjava3.functions.Predicate

class HasItemsFilter(private val viewModel: MyPageViewModel2) : Predicate<MyPageEvent.Share> {
    override fun test(item: MyPageEvent.Share): Boolean {
        return viewModel.userRepository.isSignedIn()
    }
}
