/*
 * Builds merged and combined LiveData from several sources and binds LiveData and Flow observation
 * to a lifecycle. The merge helpers forward whichever source emitted last into one mediator.
 * combineLatest instead keeps one slot per source and combines them through
 * CombinedSourceObserver. The Fragment helpers read viewLifecycleOwner, so they must run after the
 * view is created.
 */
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
import livedata.SingleLiveEvent

/**
 * Emits nothing until every source holds a non-null value. After that, each update from any source
 * re-runs combiner over all the latest values, in source order.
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

    // Each pass adds a new observer, so passing the same LiveData twice makes addSource throw.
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
 * Merges two one-shot navigation events: each value is delivered once, so a view made again (Back
 * to the page) doesn't replay the last tap.
 */
fun <T> LiveData<out T>.mergeWith(other: LiveData<out T>): LiveData<T> =
    SingleLiveEvent<T>().also { result ->
        listOf(this, other).forEach { source -> result.addSource(source) { result.value = it } }
    }

/**
 * A plain MediatorLiveData, so unlike mergeWith, a new observer receives the last forwarded value
 * again.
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

/**
 * Merges the LiveData objects held in the list, not the contents of lists; an empty list adds no
 * sources.
 */
fun <T> List<LiveData<T>>.mergeLists(): AppMediatorLiveData<T> {
    val result =
        AppMediatorLiveData<T>()

    forEach {
        result.addSource(it, Observer(ValueSetter(result)))
    }

    return result
}

/**
 * Does the same forwarding as mergeLists, taking AppMediatorLiveData sources as varargs.
 */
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
 * The observer is removed when the view is destroyed, so observing again in a recreated view
 * doesn't stack observers.
 */
inline fun <T, L : LiveData<T>> Fragment.observeInView(
    liveData: L,
    crossinline action: (T) -> Unit
) = liveData.observe(viewLifecycleOwner, Observer { action(it) })

/**
 * Same as [Fragment.observeInView], with the fragment passed first.
 */
@JvmName("observeInViewOf")
inline fun <T, L : LiveData<T>> observeInView(
    fragment: Fragment,
    liveData: L,
    crossinline action: (T) -> Unit
) = fragment.observeInView(liveData, action)

fun <T> LifecycleOwner.observeLiveData(
    liveData: SingleLiveEvent<T>,
    action: (T) -> Unit
) = liveData.observe(this, Observer { action(it) })

/**
 * Same as [LifecycleOwner.observeLiveData], with the owner passed first.
 */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(
    owner: LifecycleOwner,
    liveData: SingleLiveEvent<T>,
    action: (T) -> Unit
) = owner.observeLiveData(liveData, action)

inline fun <T, L : Flow<T>> Fragment.observeFlow(
    flow: L,
    crossinline action: (T) -> Unit
) {
    val lifecycleOwner = viewLifecycleOwner

    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and starts the flow afresh each time the view
        // returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
