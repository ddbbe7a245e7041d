package sharing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.share.ShareProvider
import app.share.ShareProvider.ShareParam
import io.reactivex.rxjava3.core.Single

/**
 * Shares through the system share sheet: a chooser over an ACTION_SEND text with the item's title,
 * description and the app link built from the param's path (title/42 gives vellenor://title/42).
 * The sheet opens from the activity last handed over through onResult.
 */
class SystemShareProvider(private val context: Context) : ShareProvider {

    private var activity: FragmentActivity? = null

    /**
     * The chooser of the last share, kept so ShareRetryMapper can open it again.
     */
    var lastShareIntent: Intent? = null
        private set

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun onResult(result: FragmentActivity) {
        setActivity(result)
    }

    /**
     * Gives true once the sheet was opened, false when no activity was there to open it.
     */
    fun shareResult(shareParam: ShareParam): Single<Boolean> = Single.fromCallable {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, shareParam.title)
            putExtra(Intent.EXTRA_TEXT, shareParam.title + "\n" + shareParam.description + "\n" + APP_LINK_PREFIX + shareParam.path)
        }
        val chooser = Intent.createChooser(send, shareParam.title)
        lastShareIntent = chooser
        val current = activity
        if (current != null && !current.isFinishing) {
            current.startActivity(chooser)
            true
        } else {
            false
        }
    }

    /**
     * Opens the last chooser again from the application context, in a new task.
     */
    fun retryLastShare(): Boolean {
        val chooser = lastShareIntent ?: return false
        context.startActivity(Intent(chooser).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    companion object {
        const val APP_LINK_PREFIX = "vellenor://"
    }
}
