package app.usecase

import app.nav.Screen
import iu.i_2

internal class PrevScreenMapper(private val useCase: BaseUseCase<*>) : i_2<Screen, String> {

	override fun apply(prevBackStackScreen: Screen): String =
		when (prevBackStackScreen) {
			is Screen.DeepLink2 -> (useCase.screenRelay.value as Screen).routeName
			else -> prevBackStackScreen.routeName
		}
}
