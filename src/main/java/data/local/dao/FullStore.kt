/*
 * Requires subclasses to fetch or observe by id and to clear everything, each returning an
 * Observable.
 */
package data.local.dao

import base.BaseDao

abstract class FullStore : BaseDao() {

    abstract fun fetchById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearAll(): io.reactivex.rxjava3.core.Observable<*>
}
