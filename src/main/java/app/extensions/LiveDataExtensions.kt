package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.livedata.AppMediatorLiveData
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Emits nothing until every source holds a non-null value. Example: with three sources, no value
 * is emitted until the third source delivers.
 */
fun combineLatest(
    combiner: Function<in Array<Any>, Any>,
    vararg datas: LiveData<Any?>
): MediatorLiveData<Any?> {
    val sources = datas

    val result =
        MediatorLiveData<Any?>()

    val valueList =
        arrayOfNulls<Any>(sources.size)

    sources.forEachIndexed { index, source ->
        result.addSource(
            source,
            Observer(
                CombinedSourceObserver(
                    valueList,
                    index,
                    sources,
                    result,
                    combiner
                )
            )
        )
    }

    return result
}

/**
 * The last emission from any source wins. Passing the same LiveData twice throws, because each
 * source gets its own observer.
 */
fun mergeSignals(
    vararg datas: LiveData<Any?>
): MediatorLiveData<Any?> {
    val result =
        MediatorLiveData<Any?>()

    datas.forEach {
        result.addSource(it) { value -> result.value = value }
    }

    return result
}

fun mergeLists(
    datas: ArrayList<AppMediatorLiveData<Any?>>
): AppMediatorLiveData<Any?> {
    val result =
        AppMediatorLiveData<Any?>()

    datas.forEach {
        result.addSource(it, Observer(ValueSetter(result)))
    }

    return result
}

fun <T> mergeTriggers(
    vararg triggers: AppMediatorLiveData<T>
): AppMediatorLiveData<T> {
    val result =
        AppMediatorLiveData<T>()

    triggers.forEach {
        result.addSource(it) { value -> result.value = value }
    }

    return result
}

/**
 * viewLifecycleOwner is only available between onCreateView and onDestroyView.
 */
inline fun <T, L : LiveData<T>> Fragment.observeInView(
    liveData: L,
    crossinline action: (T) -> Unit
) = liveData.observe(viewLifecycleOwner, Observer { action(it) })

fun <T> LifecycleOwner.observeLiveData(
    liveData: AppMediatorLiveData<T>,
    action: (T) -> Unit
) = liveData.observe(this, Observer { action(it) })

inline fun <T, L : Flow<T>> Fragment.observeFlow(
    flow: L,
    crossinline action: (T) -> Unit
) {
    // Collection stops when the view drops below STARTED and restarts on return. A cold flow is
    // collected again from its beginning.
    val lifecycleOwner = viewLifecycleOwner

    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
