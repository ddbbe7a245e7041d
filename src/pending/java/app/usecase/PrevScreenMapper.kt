package app.usecase

import app.nav.Route as Screen
import io.reactivex.rxjava3.functions.Function

internal class PrevScreenMapper(private val useCase: BaseUseCase<*>) : Function<Screen, String> {

	override fun apply(prevBackStackScreen: Screen): String =
		when (prevBackStackScreen) {
			is Screen.DeepLink2 -> (useCase.screenRelay.value as Screen).routeName
			else -> prevBackStackScreen.routeName
		}
}
