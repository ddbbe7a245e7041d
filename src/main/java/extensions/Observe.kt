package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.extensions.observeInView

/**
 * Runs [action] with each value of [liveData] while the fragment's view exists.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, action: (T) -> Unit) = observeInView(liveData, action)
