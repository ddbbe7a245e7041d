/*
 * Requires subclasses to supply a single clearData operation.
 */
package data.local.dao

import base.BaseDao

abstract class ClearStore : BaseDao() {

    abstract fun clearData()
}
