package mypage

import iu.i_2

object ListItemExtractor : i_2<MyPageEvent.Scrolled, Int> {
    /**
     * Only the scroll position survives; the rest of the event is dropped.
     */
    override fun apply(scrolled: MyPageEvent.Scrolled): Int = scrolled.position
}
