/*
 * Passes a LoadMore only while the view model's isLastPage is false.
 */
package mypage

import io.reactivex.rxjava3.functions.Predicate

class HasMorePagesPredicate(private val viewModel: MyPageViewModel2) : Predicate<MyPageEvent.LoadMore> {
    override fun test(event: MyPageEvent.LoadMore): Boolean = !viewModel.isLastPage
}
