package app.core

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes a latest version that the running app is already on.
 */
object CurrentVersionFilter : Predicate<LatestVersion> {
    override fun test(latestVersion: LatestVersion): Boolean = latestVersion.current
}
