package app.zenrerex

import app.usecase.BaseUseCase
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable

/**
 * ViewModel的基类，继承自BaseUseCase，动作类型为TagTalkAction
 */
abstract class BaseViewModel : BaseUseCase<ZenreRexAction>() {

    /**
     * Feeds every value of the observable into the event for the life of the use case.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> bindTo(observable: Observable<*>, event: MutableLiveData<T>) {
        bindToState(observable as Observable<T>, event)
    }
}
