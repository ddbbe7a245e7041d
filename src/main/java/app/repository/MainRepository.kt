/*
 * Declares the random and fixed home-section fetches, each a Single of ResponseResult over a
 * HomeResponse list.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import io.reactivex.rxjava3.core.Single

interface MainRepository {
    fun getRandomHomes(): Single<ResponseResult<List<HomeResponse>>>
    fun getFixHomes(): Single<ResponseResult<List<HomeResponse>>>
}
