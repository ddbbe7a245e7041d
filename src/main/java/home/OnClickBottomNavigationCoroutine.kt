/*
 * Casts the model's repository to BottomNavigationViewModel2 and suspends while emitting the
 * clicked position into its events.
 */
package home

import app.bottomnav.BottomNavigationViewModel2
import com.vellenor.ui.home.HomeViewModel

suspend fun onClickBottomNavigation(model: HomeViewModel, position: Int) {
  (model.repository as BottomNavigationViewModel2).events.emit(position)
}
