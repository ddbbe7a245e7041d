package app.bottomnav

import app.bottomnav.BottomNavigationState.TitleListBadge

object BooleanToBadgeMapper : iu.i_2<Any, Any> {

    /**
     * Input must be a Boolean. Only TitleListBadge is produced here.
     */
    override fun apply(o: Any): TitleListBadge = TitleListBadge(o as Boolean)

}
