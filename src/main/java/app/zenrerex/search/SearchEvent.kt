/*
 * Sealed BaseUseCase over SearchAction, which GalmeRioViewModel2 extends.
 */
package app.zenrerex.search

import app.usecase.BaseUseCase

sealed class SearchEvent : BaseUseCase<SearchAction>()
