/*
 * Implements MainRepository with a single HomeApi.getHome call, where the literal "RANDOM" or
 * "FIX" alone decides which home list is requested.
 */
package app.repository

import api.HomeApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import io.reactivex.rxjava3.core.Single

class MainRepositoryImpl(
    private val mainService: HomeApi
) : MainRepository {

    override fun getRandomHomes(): Single<ResponseResult<List<HomeResponse>>> {
        return mainService.getHome("RANDOM")
    }

    override fun getFixHomes(): Single<ResponseResult<List<HomeResponse>>> {
        return mainService.getHome("FIX")
    }
}
