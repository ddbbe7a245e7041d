package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 태그톡 태그 목록 화면으로 이동하기 위한 맵퍼
 */
object ChargeEventMapper : Function<Route.HomeTab.ZenreRex.TagList, NavCommand.NavigateToZenreRexTagList> {

    /**
     * @param screen 이동할 화면 - 태그톡 태그 목록
     * @return 태그 목록 화면으로 이동 커맨드 - [NavCommand.NavigateToZenreRexTagList]
     */
    override fun apply(screen: Route.HomeTab.ZenreRex.TagList) = NavCommand.NavigateToZenreRexTagList(screen)
}
