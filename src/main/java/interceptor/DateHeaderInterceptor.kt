/*
 * Stores a visit time for each response, taken from the server's date header or from the local
 * clock, without holding up the response.
 */
package interceptor

import app.analytics4.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class DateHeaderInterceptor(
    private val dataStore: DataStore,
) : Interceptor {
    private val dateFormatter = DateTimeFormatter.RFC_1123_DATE_TIME

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)
        // A missing header makes the code format and then reparse the current time. A malformed
        // header makes parse throw, and the throw is caught here, which yields now().
        val zoneDateTime = runCatching {
            val dateString = response.header("date")
            ZonedDateTime.parse(dateString ?: ZonedDateTime.now().format(dateFormatter), dateFormatter)
        }.getOrNull() ?: ZonedDateTime.now()
        // The launch is never joined, so the stored time may be written after the response has
        // already been returned.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.setLastVisitTime(zoneDateTime)
        }

        return response
    }
}
