package mypage

import iu.i_2

object ScrollPositionMapper : i_2<Pair<Int, Int>, MyPageState.TabSelected> {
    override fun apply(it: Pair<Int, Int>): MyPageState.TabSelected {
        // The first element becomes the first argument and the second the second, so order
        // matters.
        return MyPageState.TabSelected(it.first, it.second)
    }
}
