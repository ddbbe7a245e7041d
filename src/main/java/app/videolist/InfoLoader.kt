/*
 * Supplies the flatMap step that fetches the video list when a VideoList screen event arrives,
 * reading the repository from the view model passed in.
 */
package app.videolist

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VideoResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function as i_2

class InfoLoader(
    private val viewModel: VideoListViewModel2
) : i_2<Route.VideoList, Observable<ResponseResult<List<VideoResponse>>>> {
    override fun apply(route: Route.VideoList): Observable<ResponseResult<List<VideoResponse>>> {
        return viewModel.infoRepository.fetchVideoList()
    }
}
