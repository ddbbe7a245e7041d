/*
 * Gathers device and media facts: a device ID and an environment record, both fixed at
 * construction, URI wrappers over the content resolver, gallery images with their album names, and
 * an advertising ID kept in the preference store. Every gallery method calls loadGalleryImages,
 * which runs one synchronous MediaStore query, so each subscription to those Single results
 * repeats the whole query.
 */
package app.analytics4

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.vellenor.data.local.entity.GalleryImage
import com.vellenor.data.local.entity.UserEnvironment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.resources.ResourceProvider
import app.resources.ScreenUtils
import app.resources.UriSource

class DeviceRepositoryImpl(
    private val context: Context,
    private val sharedPreferencesStore: PreferenceStore,
    private val resourcesProvider: ResourceProvider
) : UserEnvironmentSource {

    override fun getDeviceId(): String {
        return androidId
    }

    /**
     * Keeps the input order and size and sets the flag to false; findEntity builds the same
     * wrapper for one URI with the flag true.
     */
    override fun createUriSources(uris: ArrayList<String>): ArrayList<UriSource> {
        return uris.mapTo(ArrayList(uris.size)) {
            UriSource(context.contentResolver, Uri.parse(it), false)
        }
    }

    fun loadGalleryImages(): List<GalleryImage> {
        try {
            // Sorted newest first by date added; a null cursor from the resolver gives an empty
            // list.
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "date_added DESC"
            ) ?: return emptyList()

            // The sequence yields the same cursor moved to each row, and toList consumes it inside
            // use, so every row is read before the cursor is closed.
            return cursor.use {
                generateSequence(
                    { if (cursor.moveToFirst()) cursor else null },
                    { if (cursor.moveToNext()) cursor else null }
                ).mapNotNull { row ->
                    try {
                        // A missing column (index -1) falls back to column 0, here and for both
                        // columns below.
                        val idIndex = row.getColumnIndex(MediaStore.Images.Media._ID)
                        val id = row.getString(if (idIndex < 0) 0 else idIndex)


                        // Bucket name and date taken are read only on API 29 and later; older
                        // devices get "" for both.
                        val bucketName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val bucketNameIndex = row.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                            row.getString(if (bucketNameIndex < 0) 0 else bucketNameIndex)
                        } else null


                        val dateTaken: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val dateTakenIndex = row.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                            row.getString(if (dateTakenIndex < 0) 0 else dateTakenIndex)
                        } else null

                        GalleryImage(
                            url = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString(),
                            albumName = bucketName ?: "",
                            dateTime = dateTaken ?: ""
                        )
                    } catch (e: Exception) {
                        // A row that fails to read is dropped rather than failing the whole list.
                        null
                    }
                }.toList()
            }
        } catch (e: SecurityException) {
            // Without read permission the result is empty; other exceptions from the query reach
            // the caller.
            return emptyList()
        }
    }


    private val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    /**
     * Built once, so getUserEnvironment always returns this same record.
     */
    private val userEnvironment = UserEnvironment(Build.MODEL, ScreenUtils.getVersionName(false), "ANDROID", Build.VERSION.SDK_INT.toString())


    /**
     * No scheduler is set, so the query runs on the subscribing thread.
     */
    override fun getGalleryImages(): Single<List<GalleryImage>> = Single.fromCallable {
        loadGalleryImages()
    }

    override fun getUserEnvironment(): UserEnvironment {
        return userEnvironment
    }

    /**
     * Exact match; below API 29 every album name is "", so only "" matches there.
     */
    override fun getGalleryImagesInAlbum(albumName: String): Single<List<GalleryImage>> = Single.fromCallable {
        loadGalleryImages().filter { it.albumName == albumName }
    }

    override fun findEntity(uri: String): UriSource = UriSource(context.contentResolver, Uri.parse(uri), true)

    override fun getAdId(): Single<String> {
        val savedAdId = PreferenceStore.Defaults.getStringOrEmpty(sharedPreferencesStore, KEY_AD_ID)
        if (savedAdId.isNotEmpty()) {
            return Single.just(savedAdId)
        }
        // Runs on the io scheduler; a null ID becomes "", which is saved yet still counts as
        // missing on the next call, and any error yields "" without saving.
        return Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "" }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { sharedPreferencesStore.putString(KEY_AD_ID, it, false) }
            .onErrorReturnItem("")
    }

    /**
     * distinct keeps first occurrences, so albums come in order of their newest image.
     */
    override fun getAlbums(): Single<List<String>> = Single.fromCallable {
        loadGalleryImages().map { it.albumName }.distinct()
    }

    companion object {
        const val KEY_AD_ID = "key_ad_id"


        private val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
        )

    }

}
