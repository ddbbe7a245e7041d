/*
 * Sends a genre click event for the given genre through the view model's container.
 */
package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

suspend fun TitleListTitleViewModel.onClickGenre(
    genre: String
) {
    container.sendAction(
        TitleListEvent.GenreClicked(genre)
    )
}
