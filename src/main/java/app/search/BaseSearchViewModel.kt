/*
 * Gives search screens a common base typed to SearchAction through BaseUseCase.
 */
package app.search

import app.usecase.BaseUseCase

abstract class BaseSearchViewModel: BaseUseCase<SearchAction>() {
}
