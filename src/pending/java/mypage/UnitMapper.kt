package mypage

import iu.i_2

object UnitMapper : i_2<MyPageEvent.Refresh, Unit> {
    /**
     * Only the fact of a refresh matters; its contents are discarded.
     */
    override fun apply(refresh: MyPageEvent.Refresh): Unit = Unit
}
