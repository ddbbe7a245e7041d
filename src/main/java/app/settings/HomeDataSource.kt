package app.settings

import com.vellenor.data.local.entity.Home

/**
 * Homes are read and written as a whole list.
 */
interface HomeDataSource {
    fun observeHomes(): gu.j_2<List<Home>>

    fun saveHomes(homes: ArrayList<Home>)
}
