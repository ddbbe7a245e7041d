/*
 * Builds the update dialog state from a LatestVersion and carries only its forced flag.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Function

object ShowUpdateDialogMapper : Function<LatestVersion, UpdateState.ShowUpdateDialog> {

    override fun apply(latestVersion: LatestVersion): UpdateState.ShowUpdateDialog {
        return UpdateState.ShowUpdateDialog(latestVersion.forced)
    }
}
