/*
 * Requires subclasses to fetch data by a numeric id as an Observable.
 */
package data.local.dao

import base.BaseDao

abstract class OffsetStore : BaseDao() {

    abstract fun fetchById(id: Long): io.reactivex.rxjava3.core.Observable<*>

}
