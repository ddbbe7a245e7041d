/*
 * Ignores its input, and each call sets the first pick bubble tip hidden through
 * settingRepository.
 */
package app.bottomnav

import io.reactivex.rxjava3.functions.Consumer

class LoadingDismissConsumer<T>(private val viewModel: BottomNavigationViewModel2) :
    Consumer<T> {
    override fun accept(t: T) {
        viewModel.settingRepository.setFirstPickBubbleTipVisible(state = false)
    }
}
