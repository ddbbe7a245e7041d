/*
 * Is the inverse of HasItemsFilter: it lets a Share event through only when no user is signed in.
 */
package mypage

import io.reactivex.rxjava3.functions.Predicate

class NoItemsFilter(private val viewModel: MyPageViewModel2) : Predicate<MyPageEvent.Share> {
    override fun test(item: MyPageEvent.Share): Boolean {
        return !viewModel.userRepository.isSignedIn()
    }
}
