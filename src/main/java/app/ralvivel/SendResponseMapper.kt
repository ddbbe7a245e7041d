package app.ralvivel

import app.nav.ViewAction
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse

/**
 * Tells the other screens, through the global channel, to refresh once the new count is in.
 */
class SendResponseMapper(
    val viewModel: RalviVelViewModel
) : (ResponseResult<RalviVelTotalCountResponse>) -> Unit {
    override fun invoke(result: ResponseResult<RalviVelTotalCountResponse>) {
        viewModel.globalChannel.dispatchAction(ViewAction.ActionRefresh)
    }
}
