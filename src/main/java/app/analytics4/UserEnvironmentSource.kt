/*
 * Declares device lookups: gallery images and album names as RxJava Singles, plus URI sources and
 * device, environment and ad identifiers.
 */
package app.analytics4

import app.resources.UriSource
import com.vellenor.data.local.entity.GalleryImage
import io.reactivex.rxjava3.core.Single
import com.vellenor.data.local.entity.UserEnvironment

interface UserEnvironmentSource {

    fun getGalleryImagesInAlbum(albumName: String): Single<List<GalleryImage>>

    fun getGalleryImages(): Single<List<GalleryImage>>

    fun getAlbums(): Single<List<String>>

    fun findEntity(value: String): UriSource

    fun getUserEnvironment(): UserEnvironment

    fun getDeviceId(): String

    fun createUriSources(uris: ArrayList<String>): ArrayList<UriSource>

    /**
     * Unlike getDeviceId, the ad identifier arrives asynchronously through a Single.
     */
    fun getAdId(): Single<String>
}
