/*
 * Ignores the triggering event and fetches the latest version. Results that pass filterSuccess are
 * cast to LatestVersionResponse, converted, and handed to LatestVersionHandler before they are
 * emitted.
 */
package update

import app.extensions.filterSuccess
import com.vellenor.data.remote.model.response.LatestVersionResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FetchLatestVersionMapper(private val viewModel: UpdateViewModel) : Function<EmergencyEvent, Observable<*>> {

    override fun apply(it: EmergencyEvent): Observable<*> {
        return viewModel.infoRepository.fetchLatestVersion().filterSuccess().cast(LatestVersionResponse::class.java).map(LatestVersionMapper).doOnNext(LatestVersionHandler(viewModel))
    }
}
