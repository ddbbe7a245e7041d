/*
 * Every accept call starts a new subscription to the view model's titleListStream, whatever value
 * was passed in.
 */
package app.bottomnav

import app.extensions.filterSuccess
import app.extensions.subscribeBy
import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse

class LatestTitleLoader(private val viewModel: BottomNavigationViewModel2) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(it: Any) {
        // Each value that gets through filterSuccess is cast to LatestActivatedTitleResponse,
        // converted with LatestActivatedTitle.of, and saved through titleRepository. Calling
        // accept twice leaves two subscriptions, each of which saves.
        viewModel
            .titleListStream
            .filterSuccess()
            .subscribeBy(onNext = {
                viewModel.titleRepository.saveLatestActivatedTitle(LatestActivatedTitle.of(it as LatestActivatedTitleResponse))
            })
    }

}
