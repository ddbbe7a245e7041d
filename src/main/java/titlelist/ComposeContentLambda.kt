/*
 * Hosts the title list screen composable, fed with the fragment's view model.
 */
package titlelist

import androidx.compose.runtime.Composable
import app.titlelist.compose.TitleListScreen

class ComposeContentLambda(private val fragment: TitleListFragment2) {

    @Composable
    fun Content() {
        TitleListScreen(
            viewModel = fragment.viewModel
        )
    }
}
