/*
 * Sets the view model's store back to page 1 on every list.
 */
package pelvozo

import gv.n_2
import iu.i_2

class FirstPageLoader(val viewModel: ZenreRexWriteViewModel): i_2<List<*>, n_2> {
    override fun apply(it: List<*>): n_2 {
        viewModel.appboyStore.setPage(1)
        return n_2.a
    }
}
