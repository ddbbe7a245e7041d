package app.core

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes a latest version that the running app is not on yet.
 */
object ValidVersionFilter : Predicate<LatestVersion> {
    override fun test(latestVersion: LatestVersion): Boolean = !latestVersion.current
}
