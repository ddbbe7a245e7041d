/*
 * Passes the versions for which UpdateViewModel.isUpdateRequired holds. The check reads today's
 * date each time it runs.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Predicate

class UpdateRequiredFilter(private val viewModel: UpdateViewModel) : Predicate<LatestVersion> {

    override fun test(latestVersion: LatestVersion): Boolean {
        return UpdateViewModel.isUpdateRequired(viewModel, latestVersion)
    }
}
