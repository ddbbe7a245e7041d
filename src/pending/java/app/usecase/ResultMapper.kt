package app.usecase

import app.nav.UiEvent
import gu.j_2
import iu.i_2

object ResultMapper : i_2<UiEvent.ServerDateTime, Any> {

	/**
	 * Only delegates; the returned Any is whatever j_2.m yields.
	 */
	override fun apply(serverDateTime: UiEvent.ServerDateTime): Any =
		j_2.m(serverDateTime)
}
