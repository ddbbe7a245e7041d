/*
 * Wraps text in a ShowMessage state for logStateFlow.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object WrapTextEvent : Function<String, MyPageState.ShowMessage> {
    override fun apply(text: String): MyPageState.ShowMessage = MyPageState.ShowMessage(text)
}
