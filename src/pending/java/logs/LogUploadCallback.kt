/*
 * Response callback that deletes every listed file by fileName only when response.d is null and
 * response.a holds a true success flag; any other outcome keeps the files.
 */
package logs

import app.core.UpdateScopeUtils
import com.facebook.p_2
import com.facebook.u_2
import org.json.JSONException

class LogUploadCallback(private val files: ArrayList<EpisodeAdapter>)
    : p_2.b_2 {
    companion object {
        private const val SUCCESS = "success"
    }

    override fun onCompleted(response: u_2) {
        try {
            if (response.d == null) {
                val data = response.a
                if (data != null) {
                    // getBoolean throws JSONException if the key is missing or not boolean; the
                    // empty catch then leaves the files in place.
                    if (data.getBoolean(SUCCESS)) {
                        for (file in files) {
                            UpdateScopeUtils.deleteFile(file.fileName)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }
}
