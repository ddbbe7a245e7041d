/*
 * Starts a post-tag fetch for a title route: the route's titleId goes to the view model's
 * postTagRepository, and that call's Observable of response results is returned as is.
 */
package app.mapper

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadMapper(val viewModel: TitleDetailViewModel) : Function<Route.Title, Observable<ResponseResult<PostTagResponse>>> {

    override fun apply(screen: Route.Title): Observable<ResponseResult<PostTagResponse>> {
        return viewModel.postTagRepository.getPostTag(screen.titleId)
    }
}
