package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 전달된 값과 관계없이 로그인 화면으로 이동하기 위한 맵퍼
 * @return [NavCommand.NavigateToSignIn]
 */
object InitialStateMapper : Function<Pair<*, *>, NavCommand.NavigateToSignIn> {
    /**
     * The pair is never read, so every input yields the same Route.Login command.
     */
    override fun apply(pair: Pair<*, *>): NavCommand.NavigateToSignIn {
        return NavCommand.NavigateToSignIn(
            screen = Route.Login
        )
    }
}
