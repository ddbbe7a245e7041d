/*
 * Serves as one observer per source for a MediatorLiveData combiner; every instance writes into
 * the same shared slot array.
 */
package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.rxjava3.functions.Function

class CombinedSourceObserver(
    private val valueList: Array<Any?>,
    private val index: Int,
    private val sources: Array<out LiveData<*>>,
    private val result: MediatorLiveData<Any?>,
    private val combiner: Function<in Array<Any>, Any>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        valueList[index] = value

        // Combine only once every source has delivered a value
        val mappedValueArray =
            valueList.filterNotNull().toTypedArray()

        // With three sources and slots [a, null, c], the filtered array has two items, so nothing
        // is emitted: a null value counts as missing.
        if (mappedValueArray.size == sources.size) {
            val combinedValue = combiner.apply(mappedValueArray)

            result.value = combinedValue
        }
    }
}
