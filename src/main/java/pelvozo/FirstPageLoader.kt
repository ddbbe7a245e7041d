package pelvozo

import kotlin.Unit
import io.reactivex.rxjava3.functions.Function

class FirstPageLoader(val viewModel: ZenreRexWriteViewModel): Function<List<*>, n_2> {
    /**
     * The list contents are ignored. Even an empty list resets the page to 1.
     */
    override fun apply(it: List<*>): n_2 {
        viewModel.appboyStore.setPage(1)
        return n_2.a
    }
}
