package app.usecase

import app.nav.UiEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ResultMapper : Function<UiEvent.ServerDateTime, Any> {

	/**
	 * Only delegates; the returned Any is whatever Observable.just yields.
	 */
	override fun apply(serverDateTime: UiEvent.ServerDateTime): Any =
		Observable.just(serverDateTime)
}
