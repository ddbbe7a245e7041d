package app.titlelist.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel
import titlelist.onClickGenre

/**
 * Genre row above the completed-titles list: one entry per genre of the view model's genre items
 * (the first, empty one stands for all genres); the selected genre is bold, and a click selects it.
 */
@Composable
fun TitleListScreen(viewModel: TitleListTitleViewModel) {
    val genreItems by viewModel.episodes.collectAsState()
    val selected by viewModel.chapters.collectAsState()
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
        items(genreItems.genres) { genre ->
            val isSelected = genre == selected.genre
            Text(
                text = genre.ifEmpty { "전체 장르" },
                color = if (isSelected) Color(0xFF222222) else Color(0xFF999999),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .clickable { viewModel.launchInViewModelScope { viewModel.onClickGenre(genre) } }
                    .padding(horizontal = 4.dp, vertical = 12.dp)
            )
        }
    }
}
