package mypage

import iu.j_2

class NoItemsFilter(private val viewModel: MyPageViewModel2) : j_2<MyPageEvent.Share> {
    override fun test(item: MyPageEvent.Share): Boolean {
        // Complement of HasItemsFilter: passes share events only when signed out.
        return !viewModel.userRepository.isSignedIn()
    }
}
