/*
 * Runs the news screen: it holds the news list and filter state, turns screen events into
 * navigation commands, log entries and analytics events, and loads news for signed-in users. The
 * news list starts as a loading placeholder and is replaced either by fetched items or by a
 * sign-in prompt. initializers() watches the user and reloads news whenever the user goes from
 * signed out to signed in. initializersFor() is only meant for the News route, as canInitialize()
 * checks, and loads filters, loads news and logs a page view.
 */
package app.news2

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.extensions.ComparePreviousCoroutine
import app.extensions.collectOn
import app.nav.NavCommand
import app.nav.Route
import app.repository2.NewsRepository
import app.repository2.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class NewsUseCaseImpl(
    val newsRepository: NewsRepository,
    val userRepository: UserRepository,
) : NewsEventViewModel() {

    val eventFlow = MutableSharedFlow<NavCommand.NavigateToSignIn>()
    val navigationFlow = MutableSharedFlow<NavCommand.NavigateToDeepLink>()

    /**
     * Holds one Initializing entry until loadNewsIfLoggedIn publishes news or the SignIn entry.
     */
    val newsItemsState = MutableStateFlow<NewsUiState>(NewsUiState.NewsItems(listOf(NewsListItem.Initializing)))
    val filtersState = MutableStateFlow<NewsUiState.FilterItems>(NewsUiState.FilterItems(emptyList()))

    /** Handles user actions on the news screen: navigation and click logging. */
    override suspend fun handleAction(event: NewsEvent) =
        when (event) {
            is NewsEvent.ContentItemClicked -> {
                val id = event.item.item.id
                // The item is marked read before the navigation command is emitted.
                updateNewsRead(id)
                val deepLink = event.item.item.deepLink
                navigationFlow.emit(NavCommand.NavigateToDeepLink(deepLink))

                val type = event.item.item.type
                pageState.emit(LogEntity(LogType.Click, "news", "news", "news", mapOf("id" to id, "newsType" to type)))
                lifecycleState.emit(
                    AmplitudeEventEntity(EventCategory.News, "click_news_on_news_screen", mapOf("title_id" to id, "news_type" to type)),
                )
            }
            is NewsEvent.DeepLinkClicked -> navigationFlow.emit(NavCommand.NavigateToDeepLink(event.deepLink))
            // An EmptyEvent always sends the user to the Login route.
            NewsEvent.EmptyEvent -> eventFlow.emit(NavCommand.NavigateToSignIn(Route.Login))
            is NewsEvent.TabClicked -> pageState.emit(LogEntity(LogType.Click, "news", "news", "newsCategory", mapOf("category" to event.category)))
        }

    private suspend fun updateNewsRead(id: Long) {
        // Expects the state to hold NewsItems; this cast is outside runCatching, so any other
        // state throws to the caller.
        val currentState = (newsItemsState.value as NewsUiState.NewsItems).items
        runCatching {
            // Only Content entries are kept, so entries such as Initializing or SignIn drop out of
            // the new list.
            val locatable = currentState.filterIsInstance<NewsListItem.Content>().toMutableList()
            // If no item has this id, the index is -1 and the assignment throws; runCatching
            // swallows it and the state stays unchanged.
            val index = locatable.indexOfFirst { it.item.id == id }
            locatable[index] = NewsListItem.Content(locatable[index].item.copy(read = true))
            locatable
        }.onSuccess {
            newsItemsState.value = NewsUiState.NewsItems(it)
        }
    }

    override fun initializers(): List<suspend () -> Unit> = listOf(
        suspend {
            // Reload the news once the user goes from signed out to signed in
            NewsItemsAfterLoginFlow(with(ComparePreviousCoroutine) { userRepository.observeUser().pairWithPrevious() }).collectLatest {
                loadNewsIfLoggedIn()
            }
        },
    )

    private suspend fun loadNewsIfLoggedIn() {
        val hasCachedUser = userRepository.hasCachedUser()
        if (hasCachedUser) {
            newsRepository.getNews().collectOn {
                FetchNewsContinuation(it, this).publishItems()
            }
        } else {
            // Without a cached user, the list becomes just the sign-in prompt.
            newsItemsState.value = NewsUiState.NewsItems(listOf(NewsListItem.SignIn))
        }
    }

    override fun canInitialize(screen: Route): Boolean = screen is Route.News

    override fun initializersFor(screen: Route): List<suspend () -> Unit> = listOf(
        suspend {
            newsRepository.getNewsFilters().collectOn {
                // Each emission from the filter source replaces the whole filter list.
                filtersState.value = NewsUiState.FilterItems(it)
            }
        },
        suspend {
            loadNewsIfLoggedIn()
        },
        suspend {
            pageState.emit(LogEntity(LogType.View, "news"))
        },
    )
}
