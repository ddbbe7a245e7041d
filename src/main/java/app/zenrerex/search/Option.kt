/*
 * A sealed BaseUseCase over SearchQuery that declares no members of its own.
 */
package app.zenrerex.search

import app.usecase.BaseUseCase

sealed class Option : BaseUseCase<SearchQuery>()
