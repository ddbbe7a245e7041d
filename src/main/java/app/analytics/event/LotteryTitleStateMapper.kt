/*
 * Turns a lottery-title response into the home screen's theme-dialog UI state, holding the
 * response converted to a LotteryTitle entity.
 */
package app.analytics.event

import com.vellenor.data.local.entity.LotteryTitle
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import io.reactivex.rxjava3.functions.Function
object LotteryTitleStateMapper : Function<LotteryTitleResponse, HomeUiState> {
    override fun apply(it: LotteryTitleResponse): HomeUiState {
        return HomeUiState.LotteryThemeDialogState(LotteryTitle.of(it))
    }
}
