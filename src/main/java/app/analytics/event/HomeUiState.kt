/*
 * Lists the states the home screen can be told to show, from loaded homes and toolbar data to
 * dialogs, video autoplay and the nickname.
 */
package app.analytics.event

import com.vellenor.data.local.entity.Home
import com.vellenor.data.local.entity.LotteryTitle

sealed class HomeUiState {
  data class RecentReadEpisodesState(val items: List<RecentReadItem>)
  data class HomesState(val homes: List<Home>) : HomeUiState()
  data class SubThemeMoreState(val targetPath: String) : HomeUiState()
  data class VideoState(val autoplay: Boolean) : HomeUiState()
  /**
   * DismissState and NoneState carry no data, so each is a single shared object compared by
   * identity.
   */
  object DismissState : HomeUiState()
  data class CompanyInfoState(val expanded: Boolean) : HomeUiState()
  /**
   * ralviVelCount may be null. The other fields are always present.
   */
  data class ToolbarState(
    val profileImageUrl: String,
    val topBarImageUrl: String,
    val ralviVelCount: String?,
    val isNew: Boolean
  ) : HomeUiState()

  data class MainTitleState(val show: Boolean, val withNews: Boolean)
  data class LotteryThemeDialogState(val lotteryTitle: LotteryTitle) : HomeUiState()
  data class NicknameState(val nickname: String) : HomeUiState()
  object NoneState : HomeUiState()
}
