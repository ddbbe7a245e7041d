/*
 * Requires subclasses to clear stored data and to fetch it as an Observable.
 */
package data.local.dao

import base.BaseDao

abstract class ClearAndFetchStore : BaseDao() {

    abstract fun clearData()

    abstract fun fetchData(): io.reactivex.rxjava3.core.Observable<*>
}
