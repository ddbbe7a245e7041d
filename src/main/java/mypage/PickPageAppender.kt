/*
 * Appends a fetched pick page to balanceEvent and records that page's last flag and total.
 */
package mypage

import com.vellenor.data.local.entity.PickTitleDetail
import com.vellenor.data.remote.model.response.PickTitleDetailResponse

class PickPageAppender(private val viewModel: MyPageViewModel2) :
    (PickTitleDetailResponse) -> Unit {
    override fun invoke(response: PickTitleDetailResponse) {
        viewModel.isLastPage = response.last
        viewModel.totalElements = response.totalElements

        val relay = viewModel.balanceEvent
        // If balanceEvent has no value yet, newData is null and the page is dropped. With 30
        // titles held and 30 fetched, a list of 60 is accepted.
        val newData = relay.value?.toMutableList()

        newData?.apply {
            val newPickTitleDetailList = response.content.map(PickTitleDetail::of)
            addAll(newPickTitleDetailList)
            relay.accept(this)
        }
    }
}
