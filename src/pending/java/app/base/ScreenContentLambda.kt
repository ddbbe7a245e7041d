/*
 * Composable body that either calls z on the composer or draws NetworkErrorContent with back and
 * reset actions built from the holder.
 */
package app.base

import app.coin.NetworkErrorScreen
import l0.h_2
import viewmodel.BaseViewModel

class ScreenContentLambda(
    private val viewModelHolder: TitleFilterFlow<BaseViewModel>
) : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, changed: Int) {
        // Skip when nothing has changed since the last composition
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.z()
        } else {
            NetworkErrorScreen.NetworkErrorContent(
                HandleBackPressAction(viewModelHolder),
                ViewModelResetAction(viewModelHolder),
                composer,
                0
            )
        }
    }
}
