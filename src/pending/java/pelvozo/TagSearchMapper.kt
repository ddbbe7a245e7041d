/*
 * Opens a paged tag stream from the view model's repository for the query, with 30 items per page
 * and the connectivity checker turned off.
 */
package pelvozo

import androidx.paging.PagingData
import iu.i_2
import kotlinx.coroutines.flow.Flow

class TagSearchMapper(private val viewModel: ZenreRexWriteViewModel) : i_2<String, Flow<PagingData<TagInfo>>> {
    override fun apply(tag: String): Flow<PagingData<TagInfo>> = viewModel.zenreRexRepository.fetchTags(tag = tag,
        pageSize = 30,
        useConnectivityChecker = false)
}
