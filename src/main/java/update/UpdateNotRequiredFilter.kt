/*
 * Negates UpdateViewModel.isUpdateRequired, so it passes exactly the versions that
 * UpdateRequiredFilter would reject at the same moment.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Predicate

class UpdateNotRequiredFilter(private val viewModel: UpdateViewModel) : Predicate<LatestVersion> {

    override fun test(latestVersion: LatestVersion): Boolean {
        return !UpdateViewModel.isUpdateRequired(viewModel, latestVersion)
    }
}
