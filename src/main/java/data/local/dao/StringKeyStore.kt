/*
 * Requires subclasses to fetch by a string key as a Maybe, which may complete without a value.
 */
package data.local.dao

import base.BaseDao

abstract class StringKeyStore : BaseDao() {

    abstract fun fetchByKey(key: String): io.reactivex.rxjava3.core.Maybe<*>
}
