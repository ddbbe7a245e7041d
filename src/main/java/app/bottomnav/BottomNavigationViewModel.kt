/*
 * An abstract base that fixes BaseUseCase's event type to BottomNavigationEvent and adds no
 * members.
 */
package app.bottomnav

import app.usecase.BaseUseCase

abstract class BottomNavigationViewModel : BaseUseCase<BottomNavigationEvent>()
