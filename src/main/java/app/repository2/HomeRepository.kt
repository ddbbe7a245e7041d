/*
 * Declares the home data contract: getHomeState hands out a BehaviorRelay that replays the latest
 * List<Home> to each new subscriber, and two methods fetch home responses remotely.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.data.local.entity.Home
import io.reactivex.rxjava3.core.Observable

interface HomeRepository {

    fun getHomeState(): BehaviorRelay<List<Home>>

    fun fetchHomeList(): Observable<ResponseResult<List<HomeResponse>>>

    fun fetchHomeFeed(): Observable<ResponseResult<List<HomeResponse>>>
}
