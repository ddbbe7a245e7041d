/*
 * Abstract BaseDao subclass that adds no members of its own.
 */
package data.local.dao

import base.BaseDao

abstract class StoreBase : BaseDao()
