/*
 * Replaces the whole pick list in balanceEvent with one fetched page, discarding any earlier
 * pages.
 */
package mypage

import com.vellenor.data.local.entity.PickTitleDetail
import com.vellenor.data.remote.model.response.PickTitleDetailResponse

class PickPageReplacer(private val viewModel: MyPageViewModel2) :
    (PickTitleDetailResponse) -> Unit {
    override fun invoke(response: PickTitleDetailResponse) {
        // Both fields are set before accept, so any mapping run by the accept already sees this
        // page's values.
        viewModel.isLastPage = response.last
        viewModel.totalElements = response.totalElements

        val newPickTitleDetailList = response.content.map(PickTitleDetail::of).toMutableList()
        val relay = viewModel.balanceEvent
        relay.accept(newPickTitleDetailList)
    }
}
