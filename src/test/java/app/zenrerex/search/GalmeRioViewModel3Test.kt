package app.zenrerex.search

import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor
import api.GalmeRioApi
import api.PostTagApi
import app.repository2.PostTagRepositoryImpl
import app.settings.IntegratedSearchHistoryDataSourceImpl
import app.settings.PostTagSearchHistoryDataSourceImpl
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Talk search: a keyword typed in the search box reaches the backend stand-in through
 * the real repositories; the tags it finds land in the view model's result state and in the rows
 * of the integrated search screen's view model.
 */
class GalmeRioViewModel3Test : AppTest() {

    @Test
    fun keywordSearchListsMatchingTags() {
        val retrofit = component.retrofit.get()
        val database = component.roomDatabase.get()
        val repository = PostTagRepositoryImpl(
            app.repository.PostTagRepositoryImpl(retrofit.create(PostTagApi::class.java), retrofit.create(GalmeRioApi::class.java)),
            PostTagSearchHistoryDataSourceImpl(database),
            IntegratedSearchHistoryDataSourceImpl(database)
        )
        val viewModel = GalmeRioViewModel3(repository)
        // The screen's view model starts the use case and builds its rows from the result state
        val screenViewModel = ZenreRexIntegratedSearchViewModel(viewModel)
        val rows = mutableListOf<List<SearchListItem>>()
        screenViewModel.searchResults.observeForever { rows.add(it) }
        screenViewModel.selectedScope.observeForever { }

        viewModel.dispatch(SearchQuery.SearchByKeyword("light", SearchTarget.ALL))

        waitFor { viewModel.searchInfoState.value != null }
        val result = viewModel.searchInfoState.value
        assertNotNull(result)
        assertEquals(listOf("lighthouse"), result!!.item.postTags!!.map { it.name })
        assertEquals(SearchTarget.ALL, viewModel.emptyState.value!!.type)
        assertEquals(SearchTarget.ALL, screenViewModel.selectedScope.value)
        // Tags found, no user: the tag section, a divider, and the user section's empty row
        assertEquals(
            listOf(
                SearchListItem.HeaderItem(SearchTarget.POST_TAG, true),
                SearchListItem.PostTagItem(result.item.postTags.single()),
                SearchListItem.DividerItem,
                SearchListItem.HeaderItem(SearchTarget.USER, false),
                SearchListItem.SingleEmptyItem(SearchTarget.USER)
            ),
            rows.last()
        )
    }
}
