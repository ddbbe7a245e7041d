package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import zk.AgreeDataRelay
import io.reactivex.rxjava3.core.Observable

interface HomeRepository {

    fun getHomeState(): AgreeDataRelay

    /**
     * Same response type as fetchHomeFeed.
     */
    fun fetchHomeList(): Observable<ResponseResult<List<HomeResponse>>>

    fun fetchHomeFeed(): Observable<ResponseResult<List<HomeResponse>>>
}
