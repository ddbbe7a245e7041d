package app.ralvivel

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * After a letter is sent, the letter count is fetched again (the repository stores it).
 */
class SendSuccessMapper(
    val viewModel: RalviVelViewModel
) : Function<Any, Observable<ResponseResult<RalviVelTotalCountResponse>>> {
    override fun apply(sent: Any) = viewModel.ralviVelRepository.fetchRalviVelTotalCount()
}
