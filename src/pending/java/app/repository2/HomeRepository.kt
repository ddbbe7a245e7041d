package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import zk.AgreeDataRelay

interface HomeRepository {

    fun getHomeState(): AgreeDataRelay

    /**
     * Same response type as fetchHomeFeed.
     */
    fun fetchHomeList(): gu.j_2<ResponseResult<List<HomeResponse>>>

    fun fetchHomeFeed(): gu.j_2<ResponseResult<List<HomeResponse>>>
}
