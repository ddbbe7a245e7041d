/*
 * Drops the ContinueReadClicked payload and keeps only the signal.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object ToUnitMapper : Function<MyPageEvent.ContinueReadClicked, Unit> {
    override fun apply(continueReadClickEvent: MyPageEvent.ContinueReadClicked): Unit = Unit
}
