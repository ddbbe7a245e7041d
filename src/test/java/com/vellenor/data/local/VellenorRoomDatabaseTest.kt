/*
 * Builds the app's Room database through LocalModule, subscribes to the search history query,
 * saves one entry on the io scheduler, and checks that the query emits the empty list first and
 * then the saved entry.
 */
package com.vellenor.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vellenor.data.local.entity.SearchHistory
import datasource.LocalModule
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellenorRoomDatabaseTest {
    /**
     * Each test gets its own database, closed after the test.
     */
    private val database = LocalModule().provideRoomDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun close() = database.close()

    @Test
    fun savedSearchHistoryIsEmittedByTheObservedQuery() {
        val store = database.searchHistoryDao()
        val observer = store.observeHistory().test()
        // Waiting for the first emission before saving keeps the empty state and the saved state
        // as two separate values.
        observer.awaitCount(1)

        val history = SearchHistory("vellenor", LocalDateTime.of(2024, 5, 1, 12, 30))
        // The save runs on the io scheduler, and blockingAwait holds the test until it finishes.
        Completable.fromAction { store.saveHistory(history) }.subscribeOn(Schedulers.io()).blockingAwait()

        observer.awaitCount(2)
        observer.assertNoErrors()
        assertEquals(emptyList<SearchHistory>(), observer.values()[0])
        assertEquals(listOf(history), observer.values()[1])
        observer.dispose()
    }
}
