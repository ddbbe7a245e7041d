/*
 * Saves an image URL into the public Pictures folder through the system DownloadManager and
 * reports the outcome with a toast. After enqueueing, a coroutine in the activity's lifecycle
 * scope polls the download row every 500 ms until the status shows success or failure. Errors
 * thrown while setting up the request fall into onFailure and show the failure toast.
 */
package app.imagedownload

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.extensions.showToast
import app.resources.ScreenUtils
import com.vellenor.R
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

object ImageDownloadUtil {

    fun downloadImage(
        activity: FragmentActivity,
        imageUrl: String
    ){
        // An empty URL returns silently, with no toast.
        if (imageUrl.isEmpty()) return
        kotlin.runCatching {
            val queryId: Long
            // Takes the text after the last slash; for example, a URL ending in "/img/b.jpg" gives
            // "b.jpg". The same name is used as the download title and as the saved file name.
            val fileName = imageUrl.substringAfterLast("/")
            (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).apply {
                queryId = enqueue(
                    DownloadManager.Request(Uri.parse(imageUrl)).apply {
                        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        setTitle(fileName)
                        setAllowedOverRoaming(false)
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "${File.separator}$fileName")
                    }
                )
                val query = DownloadManager.Query()
                query.setFilterById(queryId)

                // Because polling runs in lifecycleScope, it stops when the activity is destroyed.
                // Exceptions thrown inside this coroutine are not caught by the surrounding
                // runCatching.
                activity.lifecycleScope.launch {
                    // Polls the download status until it succeeds or fails.
                    while (true) {
                        val cursor = query(query)
                        // If no row matches the query, polling ends without any toast.
                        if (!cursor.moveToFirst()) {
                            cursor.close()
                            break
                        }
                        val statusID = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        // A missing status column (index -1) falls back to reading column 0.
                        val status: Int = cursor.getInt(if (statusID < 0) {
                            0
                        } else {
                            statusID
                        })
                        when (status) {
                            8 -> {
                                val message = ScreenUtils.context.getString(R.string.image_save_success)
                                activity.showToast(Toast.LENGTH_LONG, message)
                                cursor.close()
                                break
                            }
                            16 -> {
                                val message = ScreenUtils.context.getString(R.string.image_save_failure)
                                activity.showToast(Toast.LENGTH_LONG, message)
                                cursor.close()
                                break
                            }
                        }
                        // Any other status keeps the loop running: the cursor is closed before the
                        // 500 ms wait, and a fresh query runs on the next round.
                        cursor.close()
                        delay(500)
                    }
                }
            }
        }.onFailure {
            val message = ScreenUtils.context.getString(R.string.image_save_failure)
            activity.showToast(Toast.LENGTH_LONG, message)
        }
    }
}
