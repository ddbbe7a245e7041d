/*
 * Converts a LatestVersionResponse into the local LatestVersion entity by delegating the work to
 * LatestVersion.of.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import com.vellenor.data.remote.model.response.LatestVersionResponse
import io.reactivex.rxjava3.functions.Function

object LatestVersionMapper : Function<LatestVersionResponse, LatestVersion> {

    override fun apply(it: LatestVersionResponse): LatestVersion {
        return LatestVersion.of(it)
    }
}
