package app.bottomnav

import app.extensions.filterSuccess
import app.extensions.subscribeBy
import com.vellenor.data.local.entity.LatestActivatedTitle

class LatestTitleLoader(private val viewModel: BottomNavigationViewModel2) : iu.d_2<Any> {

    /**
     * The argument is ignored. Each call subscribes anew, and only values passing filterSuccess
     * are saved.
     */
    override fun accept(it: Any) {
        viewModel
            .titleListStream
            .filterSuccess()
            .subscribeBy(onSuccess = {
                viewModel.titleRepository.saveLatestActivatedTitle(LatestActivatedTitle.of(it))
            })
    }

}
