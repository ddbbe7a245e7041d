package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import gu.o_2

/**
 * Both methods fetch the same home list and differ only in the mode string the impl sends.
 */
interface MainRepository {
    fun getRandomHomes(): o_2<ResponseResult<List<HomeResponse>>>
    fun getFixHomes(): o_2<ResponseResult<List<HomeResponse>>>
}
