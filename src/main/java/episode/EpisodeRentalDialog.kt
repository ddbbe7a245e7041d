package episode

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment
import rental.RentalInfo

/**
 * The rent dialog of a locked episode, shown while the view model's rewardDialogVisible is set:
 * it says whether the episode can be rented or the reader lacks coins; confirming asks for the coin
 * dialog of that kind and shows the loaded rewarded ad (none loaded: nothing opens), dismissing closes it.
 */
@Composable
fun EpisodeRentalDialog(titleId: Long, rental: RentalInfo, fragment: EpisodeFragment, shouldLoadAd: Boolean) {
    val viewModel = fragment.viewModel
    if (viewModel.rewardDialogVisible.observeAsState(false).value != true) return
    AlertDialog(
        onDismissRequest = { viewModel.rewardDialogVisible.value = false },
        text = {
            Text(
                stringResource(
                    when (rental) {
                        is RentalInfo.NoCoin -> R.string.episode_rent_no_coin
                        is RentalInfo.Rentable -> R.string.episode_rent_available
                    }
                )
            )
        },
        confirmButton = {
            TextButton(onClick = {
                viewModel.rewardDialogVisible.value = false
                fragment.showCoinDialog(rental)
                fragment.showLoadedRewardedAd()
            }) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.rewardDialogVisible.value = false }) {
                Text(stringResource(R.string.cancel))
            }
        },
    )
}
