/*
 * Unwraps a NavigateToPelveViaResult event to the PelveViaResult route it carries, unchanged.
 */
package app.mapper

import app.nav.NavigationEvent
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ExtractFieldMapper : Function<NavigationEvent.NavigateToPelveViaResult, Route.PelveViaResult> {

    override fun apply(event: NavigationEvent.NavigateToPelveViaResult) = event.screen
}
