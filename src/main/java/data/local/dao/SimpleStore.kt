/*
 * Requires subclasses to fetch by a numeric id and to observe all rows, each as an Observable.
 */
package data.local.dao

import base.BaseDao

abstract class SimpleStore : BaseDao() {

    abstract fun fetchById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    abstract fun observeAll(): io.reactivex.rxjava3.core.Observable<*>
}
