/*
 * Keeps an in-memory list of homes and exposes it as a relay that both the local store and the
 * random feed write into. The init block mirrors every local emission into the relay on the main
 * thread. fetchHomeList saves the fixed homes to the local store, so they reach the relay only
 * through that subscription, while fetchHomeFeed pushes random homes straight into the relay
 * without saving them.
 */
package app.repository2

import app.extensions.mapResponseFlowOf
import app.extensions.subscribeBy
import app.repository.MainRepository
import app.settings.HomeDataSource
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.data.local.entity.Home
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MainRepositoryImpl(
        private val mainRemoteDataSource: MainRepository,
        private val mainLocalDataSource: HomeDataSource,
        compositeDisposable: CompositeDisposable,
) : HomeRepository {

    /**
     * Starts with an empty list, so subscribers get a value before any local or remote data
     * arrives.
     */
    private val cachedHomes = BehaviorRelay.createDefault(emptyList<Home>())

    init {
        compositeDisposable.add(
                mainLocalDataSource.observeHomes().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { cachedHomes.accept(it) })
        )
    }

    override fun getHomeState(): BehaviorRelay<List<Home>> {
        return cachedHomes
    }

    override fun fetchHomeList(): Observable<ResponseResult<List<HomeResponse>>> {
        return mainRemoteDataSource.getFixHomes()
                .mapResponseFlowOf { response ->
                    response.mapTo(ArrayList()) { Home.of(it) }
                            .let(mainLocalDataSource::saveHomes)
                }
                .toObservable()
    }

    override fun fetchHomeFeed(): Observable<ResponseResult<List<HomeResponse>>> {
        // Feed homes stay in the relay only until the next local emission replaces them.
        return mainRemoteDataSource.getRandomHomes()
                .mapResponseFlowOf { response ->
                    response.map { Home.of(it) }
                            .let(cachedHomes::accept)
                }
                .toObservable()
    }

}
