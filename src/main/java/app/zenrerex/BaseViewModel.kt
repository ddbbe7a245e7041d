package app.zenrerex

import app.usecase.BaseUseCase
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/**
 * ViewModel的基类，继承自BaseUseCase，动作类型为TagTalkAction
 */
abstract class BaseViewModel : BaseUseCase<ZenreRexAction>() {

    /**
     * Feeds every value of the observable into the relay for the life of the use case.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> bindTo(observable: Observable<*>, relay: Relay<T>) {
        disposables.add((observable as Observable<T>).subscribe(relay))
    }
}
