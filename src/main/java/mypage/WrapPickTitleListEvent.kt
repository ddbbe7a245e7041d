/*
 * Wraps the pick item list, unchanged, in the PickTitleItems state.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object WrapPickTitleListEvent :
    Function<List<PickTitleItem>, MyPageState.PickTitleItems> {
    override fun apply(pickTitles: List<PickTitleItem>): MyPageState.PickTitleItems =
        MyPageState.PickTitleItems(pickTitles)
}
