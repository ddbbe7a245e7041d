/*
 * Persists the video autoplay status as a string preference and reads it back, passing ALL's value
 * as the default.
 */
package app.repository2

import app.analytics4.PreferenceStore
import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.core.Observable

class VideoAutoplayRepositoryImpl(
    private val sharedPreferencesStore: PreferenceStore
) : AutoplayRepository {

    override fun setStatus(status: VideoAutoplayStatus) {
        sharedPreferencesStore.putString(
            "key_video_autoplay_status",
            status.value,
            false
        )
    }

    override fun getStatus(): Observable<VideoAutoplayStatus> {
        val value = sharedPreferencesStore.getString(
            "key_video_autoplay_status",
            VideoAutoplayStatus.ALL.value
        )
        // Observable.just reads the preference once, when getStatus is called, so later setStatus
        // calls reach only later calls of getStatus.
        return Observable.just(VideoAutoplayStatus.valueOf(value))
    }
}
