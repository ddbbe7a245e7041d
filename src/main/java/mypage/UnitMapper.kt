/*
 * Drops the Refresh event's contents and emits Unit as a plain trigger.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object UnitMapper : Function<MyPageEvent.Refresh, Unit> {
    override fun apply(refresh: MyPageEvent.Refresh): Unit = Unit
}
