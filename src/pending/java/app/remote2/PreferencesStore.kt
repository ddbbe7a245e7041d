/*
 * Exposes a data store through the DataStoreHolder delegate, built from DataStoreSetup on an
 * IO-dispatcher scope.
 */
package app.remote2

import app.datastore.DataStoreHolder
import app.datastore.DataStoreSetup
import app.core.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PreferencesStore {
    val dataStore by DataStoreHolder(
        DataStoreSetup,
        CoroutineScope(Dispatchers.IO + CoroutineUtils.createJob())
    )
}
