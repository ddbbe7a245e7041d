package mypage

import io.reactivex.rxjava3.functions.Function

/**
 * Every Refresh is logged under the fixed category ZENREREX.
 */
object TalkTagMapper : Function<MyPageEvent.Refresh, String> {

    override fun apply(unit: MyPageEvent.Refresh): String = "ZENREREX"
}
