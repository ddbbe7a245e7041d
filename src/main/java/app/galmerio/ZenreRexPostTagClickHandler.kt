/*
 * Dispatches a ClickTagAction carrying the tag's name to the fragment's view model params; each
 * instance is tied to the one tag it was built with.
 */
package app.galmerio

import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.ui.galmerio.GalmeRioFragment
import com.vellenor.ui.galmerio.GalmeRioViewModel
import app.zenrerex.search.ClickTagAction

class ZenreRexPostTagClickHandler(
    private val fragment: GalmeRioFragment,
    private val postTag: PostTagResponse
) : () -> Unit {
    override fun invoke() {
        val viewModel: GalmeRioViewModel = fragment.viewModel
        viewModel.params.dispatch(ClickTagAction(postTag.name))
    }
}
