package mypage

import iu.j_2

class HasItemsFilter(private val viewModel: MyPageViewModel2) : j_2<MyPageEvent.Share> {
    override fun test(item: MyPageEvent.Share): Boolean {
        // Lets a share event through only while the user is signed in.
        return viewModel.userRepository.isSignedIn()
    }
}
