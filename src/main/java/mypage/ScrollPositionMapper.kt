/*
 * Converts a pair into TabSelected, passing first and then second in that order.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object ScrollPositionMapper : Function<Pair<Int, Int>, MyPageState.TabSelected> {
    override fun apply(it: Pair<Int, Int>): MyPageState.TabSelected {
        return MyPageState.TabSelected(it.first, it.second)
    }
}
