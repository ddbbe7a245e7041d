package app.repository

import api.HomeApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import gu.o_2

class MainRepositoryImpl(
    private val mainService: HomeApi
) : MainRepository {

    /**
     * "RANDOM" and "FIX" are the only mode strings sent. They must match what HomeApi's getHome
     * accepts.
     */
    override fun getRandomHomes(): o_2<ResponseResult<List<HomeResponse>>> {
        return mainService.getHome("RANDOM")
    }

    override fun getFixHomes(): o_2<ResponseResult<List<HomeResponse>>> {
        return mainService.getHome("FIX")
    }
}
