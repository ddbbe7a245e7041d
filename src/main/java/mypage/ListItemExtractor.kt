/*
 * Pulls the position out of a Scrolled event, for use as a map step.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object ListItemExtractor : Function<MyPageEvent.Scrolled, Int> {
    override fun apply(scrolled: MyPageEvent.Scrolled): Int = scrolled.position
}
