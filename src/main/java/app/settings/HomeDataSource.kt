/*
 * Contract for observing and saving the locally stored list of Home entities.
 */
package app.settings

import com.vellenor.data.local.entity.Home
import io.reactivex.rxjava3.core.Observable

interface HomeDataSource {
    fun observeHomes(): Observable<List<Home>>

    fun saveHomes(homes: ArrayList<Home>)
}
