package pelvozo

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.UserResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import gallery.ImageItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

// The names ZenreRexWriteViewModel maps its streams with, and the items they work on.

/** The write view model's name for a template item. */
typealias Template = TemplateItem

/** The write view model's name for a tag row. */
typealias TagInfo = PostTagItem

/** The image-limit message shown when the camera is asked for with the gallery's 10 images picked. */
typealias ImageLimitMessage = GalleryLimitMapper

/** Matches the selected items that hold the removed image. */
internal typealias SameImageMatcher = GalleryImageMatcher

/**
 * A java.util.function.Predicate over a matcher, for MutableList.removeIf.
 */
class ImageMatcherPredicate(private val matcher: (ImageItem) -> Boolean) : java.util.function.Predicate<ImageItem> {
    override fun test(item: ImageItem): Boolean = matcher(item)
}

val TemplateItem.isSelected: Boolean get() = selected

/** The template id a post is written with: -1 (no template) for the Empty/None item. */
val TemplateItem.templateId: Long get() = if (this is TemplateItem.Template) id else -1L

/** A mention goes out under its username. */
val MentionItem.id: String get() = username

/** The write view model's events and states: a new post's register, or a loaded post's update, etc. */
class MentionResultMapper : Function<Pair<List<UserResponse>, String>, List<MentionSuggestion>> {
    /**
     * The users found for the query, or one empty row carrying the query when none is.
     */
    override fun apply(result: Pair<List<UserResponse>, String>): List<MentionSuggestion> {
        val (users, query) = result
        return if (users.isEmpty()) listOf(MentionSuggestion.EmptySuggestion(query)) else users.map { MentionSuggestion.UserSuggestion(it) }
    }

    companion object {
        @JvmField val INSTANCE = MentionResultMapper()
    }
}

/** Back from a click or from leaving with nothing written. */
class BackNavigationMapper : Function<Any, NavCommand.Back> {
    override fun apply(any: Any): NavCommand.Back = NavCommand.Back()

    companion object {
        @JvmField val INSTANCE = BackNavigationMapper()
    }
}

/** Back to the post's viewer after its update. */
class UpdateBackNavigationMapper : Function<Route.ZenreRexPost.Viewer, NavCommand.Back> {
    override fun apply(viewer: Route.ZenreRexPost.Viewer): NavCommand.Back = NavCommand.Back()

    companion object {
        @JvmField val INSTANCE = UpdateBackNavigationMapper()
    }
}

/** A screen opened in IMAGE mode opens the gallery without the camera. */
class GalleryModeMapper : Function<Route.ZenreRexPostWrite, Boolean> by FalseMapper3 {
    companion object {
        @JvmField val INSTANCE = GalleryModeMapper()
    }
}

/** A screen opened in CAMERA mode opens the gallery with the camera. */
class CameraModeMapper : Function<Route.ZenreRexPostWrite, Boolean> by TrueMapper2 {
    companion object {
        @JvmField val INSTANCE = CameraModeMapper()
    }
}

/**
 * Opens the gallery with the images picked so far, asking it to open the camera when the flag says
 * so.
 */
class GalleryNavigationMapper : Function<Pair<Boolean, List<ImageItem>>, NavCommand.NavigateToGallery> {
    override fun apply(request: Pair<Boolean, List<ImageItem>>): NavCommand.NavigateToGallery {
        val (openCamera, images) = request
        return NavCommand.NavigateToGallery(Route.Gallery.FromZenreRexPostWrite(images.map { it.data }, openCamera))
    }

    companion object {
        @JvmField val INSTANCE = GalleryNavigationMapper()
    }
}

class TemplatesStateMapper : Function<List<TemplateItem>, PostWriteState.TemplatesState> {
    override fun apply(templates: List<TemplateItem>): PostWriteState.TemplatesState = PostWriteState.TemplatesState(templates)

    companion object {
        @JvmField val INSTANCE = TemplatesStateMapper()
    }
}

/** An updated post completes under its id. */
class UpdateCompletedMapper : Function<Post, Long> by PostIdMapper {
    companion object {
        @JvmField val INSTANCE = UpdateCompletedMapper()
    }
}

/** -1 is a new post's completion; any other id an updated post's. */
class PostCompletedStateMapper : Function<Long, PostWriteState.RegisterResultState> {
    override fun apply(id: Long): PostWriteState.RegisterResultState = PostWriteState.RegisterResultState(id, id != -1L)

    companion object {
        @JvmField val INSTANCE = PostCompletedStateMapper()
    }
}

/**
 * After a gallery pick the editor is filled again with the text written so far; the picked
 * images don't change the text, and its mentions aren't kept here.
 */
class GalleryPickedContentMapper : Function<Pair<String, PostWriteState.KeyboardState>, Pair<String, List<Post.Mention>>> {
    override fun apply(content: Pair<String, PostWriteState.KeyboardState>): Pair<String, List<Post.Mention>> = content.first to emptyList()

    companion object {
        @JvmField val INSTANCE = GalleryPickedContentMapper()
    }
}

class ContentStateMapper : Function<Pair<String, List<Post.Mention>>, PostWriteState.PostBodyState> {
    override fun apply(content: Pair<String, List<Post.Mention>>): PostWriteState.PostBodyState =
        PostWriteState.PostBodyState(content.first, content.second)

    companion object {
        @JvmField val INSTANCE = ContentStateMapper()
    }
}

/** On a template button click, the template selected then. */
class TemplateScrollCombiner : BiFunction<ComposeEvent.TemplateButtonClicked, TemplateItem, TemplateItem> {
    override fun apply(click: ComposeEvent.TemplateButtonClicked, template: TemplateItem): TemplateItem = template

    companion object {
        @JvmField val INSTANCE = TemplateScrollCombiner()
    }
}

/** The template list scrolls to the selected template. */
class TemplateScrollStateMapper : Function<TemplateItem, PostWriteState.SelectedTemplateState> {
    override fun apply(template: TemplateItem): PostWriteState.SelectedTemplateState = PostWriteState.SelectedTemplateState(template)

    companion object {
        @JvmField val INSTANCE = TemplateScrollStateMapper()
    }
}

/** Popular tags, asked for when only "#" has been typed. */
class PopularTagsSearch(private val viewModel: ZenreRexWriteViewModel) : Function<String, Observable<ResponseResult<List<PostTagResponse>>>> {
    override fun apply(query: String): Observable<ResponseResult<List<PostTagResponse>>> = viewModel.postTagRepository.getAllPostTags()
}

/** The tags matching the hashtag being typed, without its "#". */
class SearchedTagsSearch(private val viewModel: ZenreRexWriteViewModel) : Function<String, Observable<ResponseResult<List<PostTagResponse>>>> {
    override fun apply(query: String): Observable<ResponseResult<List<PostTagResponse>>> =
        viewModel.postTagRepository.searchPostTags(query.removePrefix("#"))
}

/** Pairs the searched tags with their title, as PopularTagsMapper does the popular ones. */
class SearchedTagsMapper(private val viewModel: ZenreRexWriteViewModel) : Function<List<TagInfo>, PostWriteState> {
    override fun apply(tags: List<TagInfo>): PostWriteState =
        PostWriteState.TagsState(viewModel.resourcesProvider.getString(R.string.suggested_tag_title), tags)
}

/** The readers whose names match the mention being typed, without its "@" (official ones too). */
class MentionSearch(private val viewModel: ZenreRexWriteViewModel) : Function<String, Observable<ResponseResult<List<UserResponse>>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): Observable<ResponseResult<List<UserResponse>>> =
        viewModel.zenreRexRepository.searchZenreRex(query.removePrefix("@"), MENTION_SEARCH_SIZE, true) as Observable<ResponseResult<List<UserResponse>>>

    companion object {
        const val MENTION_SEARCH_SIZE = 20
    }
}

class TagSuggestionsStateMapper : Function<PostWriteState, PostWriteState.TagsState> {
    override fun apply(state: PostWriteState): PostWriteState.TagsState = state as PostWriteState.TagsState

    companion object {
        @JvmField val INSTANCE = TagSuggestionsStateMapper()
    }
}

/** The title shows over found readers; the guide and the empty row go without it. */
class MentionSuggestionsStateMapper : Function<List<MentionSuggestion>, PostWriteState.MentionResultState> {
    override fun apply(result: List<MentionSuggestion>): PostWriteState.MentionResultState =
        PostWriteState.MentionResultState(result, result.any { it is MentionSuggestion.UserSuggestion })

    companion object {
        @JvmField val INSTANCE = MentionSuggestionsStateMapper()
    }
}

/** An updated post finishes under its id. */
class UpdateFinishMapper : Function<Post, Long> by PostIdExtractor {
    companion object {
        @JvmField val INSTANCE = UpdateFinishMapper()
    }
}

/** A finished post opens in the post viewer. */
class FinishNavigationMapper : Function<Long, NavCommand.NavigateToZenreRexPost> {
    override fun apply(id: Long): NavCommand.NavigateToZenreRexPost =
        NavCommand.NavigateToZenreRexPost(Route.ZenreRexPost.PostViewer(id, false))

    companion object {
        @JvmField val INSTANCE = FinishNavigationMapper()
    }
}

/** A screen opened for writing text starts with the keyboard up. */
class PanelScreenMapper : Function<Route.ZenreRexPostWrite, PostWriteState.KeyboardState> {
    override fun apply(screen: Route.ZenreRexPostWrite): PostWriteState.KeyboardState = PostWriteState.KeyboardState(0f, true)

    companion object {
        @JvmField val INSTANCE = PanelScreenMapper()
    }
}

/** The keyboard's own report replaces the panel state. */
class LayoutPanelMapper : Function<Pair<ComposeEvent.KeyboardStateChanged, PostWriteState.KeyboardState>, PostWriteState.KeyboardState> {
    override fun apply(change: Pair<ComposeEvent.KeyboardStateChanged, PostWriteState.KeyboardState>): PostWriteState.KeyboardState =
        PostWriteState.KeyboardState(change.first.height, change.first.isShown)

    companion object {
        @JvmField val INSTANCE = LayoutPanelMapper()
    }
}

/** The panel opens or closes at the height it last had. */
class PanelChangedMapper : Function<Pair<ComposeEvent.PanelChanged, PostWriteState.KeyboardState>, PostWriteState.KeyboardState> {
    override fun apply(change: Pair<ComposeEvent.PanelChanged, PostWriteState.KeyboardState>): PostWriteState.KeyboardState =
        PostWriteState.KeyboardState(change.second.height, change.first.isShown)

    companion object {
        @JvmField val INSTANCE = PanelChangedMapper()
    }
}

class PanelStateMapper : Function<PostWriteState.KeyboardState, PostWriteState.KeyboardState> {
    override fun apply(state: PostWriteState.KeyboardState): PostWriteState.KeyboardState = state

    companion object {
        @JvmField val INSTANCE = PanelStateMapper()
    }
}

/** The template list replaces the mention suggestions. */
class TemplateButtonOverlayMapper : Function<ComposeEvent.TemplateButtonClicked, Boolean> {
    override fun apply(click: ComposeEvent.TemplateButtonClicked): Boolean = false

    companion object {
        @JvmField val INSTANCE = TemplateButtonOverlayMapper()
    }
}

class OverlayStateMapper : Function<Boolean, PostWriteState.ShowMentionsState> {
    override fun apply(show: Boolean): PostWriteState.ShowMentionsState = PostWriteState.ShowMentionsState(show)

    companion object {
        @JvmField val INSTANCE = OverlayStateMapper()
    }
}

/** The submit's details for Amplitude (images picked, template, the talk tag list it came from). */
internal class SubmitResultLogMapper : Function<Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>, app.analytics.events.PostResultLog> by SubmitPostAnalyticsEvent {
    companion object {
        @JvmField val INSTANCE = SubmitResultLogMapper()
    }
}

/** The same details for the app's own click log. */
internal class TemplateSubmitLogMapper : Function<Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>, app.analytics.events.TemplateSubmitLog> by ClickSubmitAnalyticsEvent {
    companion object {
        @JvmField val INSTANCE = TemplateSubmitLogMapper()
    }
}

/**
 * The write screen's UI hands its events to the write view model itself, which dispatches them.
 */
typealias PostWriteEventHandler = PostWriteBaseViewModel
