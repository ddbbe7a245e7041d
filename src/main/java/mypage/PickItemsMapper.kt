/*
 * Builds the pick list items from the current user and the accumulated picks. Signed users get a
 * count header followed by one TitleItem per pick, or a single EmptyItem when there are none;
 * signed-out users always get SignInItem.
 */
package mypage

import com.vellenor.data.local.entity.PickTitleDetail
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class PickItemsMapper(private val viewModel: MyPageViewModel2) :
    Function<Pair<User, List<PickTitleDetail>>, List<PickTitleItem>> {
    override fun apply(response: Pair<User, List<PickTitleDetail>>): List<PickTitleItem> {
        val (user, pickTitles) = response

        return when (user) {
            is User.SignedUser -> {
                if (pickTitles.isEmpty()) {
                    listOf(PickTitleItem.EmptyItem())
                } else {
                    buildList {
                        // The count comes from totalElements, not from pickTitles.size. With 30
                        // picks loaded and totalElements 42, the list is CountItem(42) followed by
                        // 30 TitleItems.
                        add(PickTitleItem.CountItem(count = viewModel.totalElements))
                        pickTitles.forEach { pickTitle ->
                            val pickTitleItem = PickTitleItem.TitleItem(
                                pickTitleDetail = pickTitle,
                            )
                            add(pickTitleItem)
                        }
                    }
                }
            }

            is User.NoneSignedUser -> listOf(PickTitleItem.SignInItem())
        }
    }
}
