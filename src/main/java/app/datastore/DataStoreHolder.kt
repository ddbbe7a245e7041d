package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.CoroutineScope

internal class DataStoreHolder(

    /**
     * Context 로부터 DataStore 에 적용할 마이그레이션 목록을 생성하는 함수
     * */
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,

    /** DataStore 객체가 생성되고 데이터를 조합하고 저장하는 코루틴 스코프 */
    val scope: CoroutineScope,
) {

    /**
     * 해당 키로 PreferenceDataStore 인스턴스가 소속되는 논리적 단위
     */
    val name = "VELLENOR_datastore_prefs"

    /** 캐시된 인스턴스 생성 시 동기화에 사용하는 잠금 객체 */
    val lock = Any()

    /**
     * Volatile so that a store published while holding lock is seen by other threads that read
     * without the lock.
     */
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
}
