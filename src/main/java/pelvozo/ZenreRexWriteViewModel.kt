/*
 * Drives a compose screen for writing a new ZenreRex post or editing an existing one, turning the
 * route, activity-result and UI event streams of PostWriteViewModel into LiveData states and
 * one-shot events. Each ZenreRexPostWrite route sets the mode: an id of -1L means a new post,
 * while a larger id fetches that post into textStream, which then seeds the body, images, template
 * and panel state. Text changes feed a hashtag query and a mention query, which search tags and
 * users, while gallery results, image deletes and template clicks keep the selected images and
 * template current. A register click goes down the register path or the update path depending on
 * the edit flag, uploads images first when there are any to upload, and then sends the post. The
 * results become toasts, completion states, back or finish navigation and analytics logs, and none
 * of the field streams reach a LiveData until initialize binds them.
 */
package pelvozo

import androidx.lifecycle.MutableLiveData
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.nav.UiEvent
import app.zenrerex.search.SearchTarget
import com.vellenor.R
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.UserResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import app.util.tuple.component1
import app.util.tuple.component2
import app.util.tuple.component3
import app.util.tuple.component4
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableSkipUntil
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import io.reactivex.rxjava3.internal.operators.observable.ObservableWithLatestFrom
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.SingleLiveEvent
import gallery.ImageItem
import com.vellenor.data.local.entity.GalleryImage
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import app.util.tuple.Quadruple
import java.io.Serializable
import java.util.concurrent.TimeUnit
import app.resources.ResourcesProvider
import app.extensions.Hashtags
import app.extensions.ObservableStreams
import app.extensions.ResponseResultStreams
import app.extensions.TextQuery
import app.nav.Navigation
import app.repository2.PostTagRepository
import app.repository2.ZenreRexRepository
import app.analytics.events.PostResultLog
import app.analytics.events.SubmitClickEvent
import app.analytics.events.SubmitClickLog
import app.analytics.events.TemplateSubmitLog
import app.analytics4.AppboyStore

/**
 * zenreRexRepository serves every post fetch, template fetch, image upload, register and update
 * request in this class. appboyStore is only called to add one to the upload count when a new post
 * without images is submitted.
 */
class ZenreRexWriteViewModel(
    val resourcesProvider: ResourcesProvider,
    val zenreRexRepository: ZenreRexRepository,
    val postTagRepository: PostTagRepository,
    val appboyStore: AppboyStore
) : PostWriteViewModel() {

    // 화면 밖에서 처리해야하는 이벤트(BACK_CASE) => 스크린의 백버튼 등
    val backCaseEvents = SingleLiveEvent<NavCommand.Back>()

    // 액티비티를 통한 스크린 이동
    val activityEvents = SingleLiveEvent<NavCommand.NavigateToGallery>()

    /**
     * Holds SelectedImagesState built from isTextEmptyStream, the current image selection. The
     * image-delete path reads this value back as the list to remove from, so deletes act on
     * whatever was last bound here.
     */
    val titleState = MutableLiveData<PostWriteState.SelectedImagesState>()

    /**
     * Receives TemplatesState, either from the freshly fetched template list or from that list
     * with the current selection copied in by TemplateCopier.
     */
    val submitEnabledState = MutableLiveData<PostWriteState.TemplatesState>()

    /**
     * Holds SelectedTemplateState for every template that canSubmitStream emits.
     */
    val textState = MutableLiveData<PostWriteState>()

    /**
     * Set to ShowMentionsState(false) on each template button click.
     */
    val mentionState = MutableLiveData<PostWriteState.ShowMentionsState>()

    /**
     * Holds TextState with the full body text, which is "" before the first TextChanged event.
     */
    val imageState = MutableLiveData<PostWriteState.TextState>()

    /**
     * Holds LastTagState with the hashtag token being typed before the cursor.
     */
    val popularTagsState = MutableLiveData<PostWriteState.LastTagState>()

    /**
     * Receives TagsState from popular tags, searched tags, or an empty list, depending on the
     * hashtag query.
     */
    val searchedTagsState = MutableLiveData<PostWriteState.TagsState>()

    /**
     * Holds LastMentionNicknameState with the mention token after the 300 ms debounce.
     */
    val deleteState = MutableLiveData<PostWriteState.LastMentionNicknameState>()

    /**
     * Receives the mention suggestion state, which is reset to an empty list on each route.
     */
    val templateState = MutableLiveData<PostWriteState.MentionResultState>()

    /**
     * One-shot RegisterModeState that carries the edit flag from mentionsStreamInternal.
     */
    val modifyState = SingleLiveEvent<PostWriteState.RegisterModeState>()

    /**
     * Holds ValidRegisterState, which tells whether the body has any non-whitespace text.
     */
    val postBodyState = MutableLiveData<PostWriteState.ValidRegisterState>()

    /**
     * One-shot EmptyState raised when the screen opens with text or images.
     */
    val uploadStatusState = SingleLiveEvent<PostWriteState.EmptyState>()

    /**
     * One-shot completion state raised after a successful register or update.
     */
    val loadingState = SingleLiveEvent<PostWriteState.RegisterResultState>()

    /**
     * Holds the body content state, which is set from a fetched post or after a gallery return.
     */
    val textClearState = MutableLiveData<PostWriteState.PostBodyState>()

    /**
     * One-shot PostImagesState that carries the images of the fetched post.
     */
    val hashtagClearState = SingleLiveEvent<PostWriteState.PostImagesState>()

    /**
     * One-shot PostTagState that carries the tag a new-post route was opened with.
     */
    val suggestionState = SingleLiveEvent<PostWriteState.PostTagState>()

    /**
     * One-shot template scroll state, produced after the template button has been clicked.
     */
    val imageEmptyState = SingleLiveEvent<PostWriteState.SelectedTemplateState>()

    /**
     * One-shot SelectedTagState that carries the text still needed to complete a clicked tag.
     */
    val templateSelectState = SingleLiveEvent<PostWriteState.SelectedTagState>()

    /**
     * One-shot finish navigation, raised after a successful register, or after an update when not
     * on the Viewer screen.
     */
    val navigationEvents = SingleLiveEvent<NavCommand.NavigateToZenreRexPost>()

    /**
     * Fires after appboyStore's upload count has been incremented for an image-less new post.
     */
    val toastState = SingleLiveEvent<Unit>()

    /**
     * Holds UpdateTextAreaState that carries the current template's imageRatio, refreshed on
     * keyboard changes.
     */
    val keywordState = MutableLiveData<PostWriteState.UpdateTextAreaState>()

    /**
     * Holds KeyboardState. Its own latest value is read back by the keyboard, panel and gallery
     * mappers, so each new state is built from the previous one.
     */
    val resultState = MutableLiveData<PostWriteState.KeyboardState>()

    /**
     * Holds the ShowMentionsState overlay flag: true while mention suggestions exist, false when
     * the panel closes.
     */
    val mentionsStream = MutableLiveData<PostWriteState.ShowMentionsState>()

    // A clicked mention suggestion, to put in place of the "@" word being typed.
    val mentionInsertState = SingleLiveEvent<PostWriteState.AddMentionState>()

    // The keyboard and panel state, as resultState holds it.
    val keyboardState get() = resultState

    // 기존 게시글 수정 여부
    val mentionsStreamInternal = ObservableMap(
        ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)),
        Function { screen: Route.ZenreRexPostWrite -> screen.id != -1L }
    )

    /**
     * Only routes with an id above -1L trigger a fetch, and switchMap drops a fetch still in
     * flight when a newer route arrives. share() lets the many subscribers (images, template,
     * body, panel reset, update comparison) use one fetch per route instead of one each.
     */
    val textStream = ResponseResultStreams.successData(
        ObservableFilter(
            ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)),
            Predicate { screen: Route.ZenreRexPostWrite -> screen.id > -1L }
        ).switchMap(Function { screen: Route.ZenreRexPostWrite -> zenreRexRepository.fetchZenreRexPost(screen.id) })
    ).share()

    /**
     * Initial text is applied only to a new post (id -1L), and is the tag the screen was opened
     * with (none when that tag is empty).
     */
    val hashtagStream = ObservableMap(
        ObservableFilter(
                (ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java))
            ),
            Predicate { screen: Route.ZenreRexPostWrite -> screen.id == -1L && screen.tag.isNotEmpty() }
        ),
        Function { screen: Route.ZenreRexPostWrite -> screen.tag }
    ).share()

    /**
     * Emits the full body text and starts with "", so that withLatestFrom and latestFrom users
     * have a value before any typing. It is not shared, so each subscriber subscribes to the
     * events separately.
     */
    val hasTextStream = ObservableStreams.startWithItem(
        ObservableMap(
            events.ofType(ComposeEvent.TextChanged::class.java),
            Function { event: ComposeEvent.TextChanged -> event.text }
        ),
        ""
    )

    // 커서 앞 텍스트에서 입력 중인 해시태그
    val popularTagStream = ObservableDistinctUntilChanged(
        ObservableMap(
            ObservableStreams.startWithItem(
                ObservableMap(
                    events.ofType(ComposeEvent.TextChanged::class.java),
                    Function { event: ComposeEvent.TextChanged -> event.text.take(event.selection) }
                ),
                ""
            ),
            Function { text: String -> TextQuery.currentToken(text, "#", Regex("(?:^|\\s|\$)#[\\p{L}0-9_-]{1,50}")) }
        )
    , Functions.identity(), ObjectHelper.equalsPredicate())

    // 커서 앞 텍스트에서 입력 중인 멘션
    val searchTagStream = ObservableDistinctUntilChanged(
        ObservableMap(
            ObservableMap(
                events.ofType(ComposeEvent.TextChanged::class.java),
                Function { event: ComposeEvent.TextChanged -> event.text.take(event.selection) }
            ),
            Function { text: String ->
                TextQuery.currentToken(text, "@", Regex("@[\u3131-\u314e|\uac00-\ud7a3|a-z|A-Z|0-9|]{1,15}"))
            }
        ).debounce(300L, TimeUnit.MILLISECONDS)
    , Functions.identity(), ObjectHelper.equalsPredicate())

    // 선택된 이미지 목록
    val isTextEmptyStream = Observable.mergeArray(
        ObservableMap(
            ObservableFilter(
                activityResults.ofType(NavigationEvent2.GalleryParam::class.java),
                Predicate { result: NavigationEvent2.GalleryParam -> result.screen.images.isNotEmpty() }
            ),
            Function { result: NavigationEvent2.GalleryParam -> result.screen.images.map { image -> ImageItem(image) } }
        ),
        ObservableMap(
            ObservableFilter(
                ObservableStreams.latestFrom(ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)), mentionsStreamInternal),
                Predicate { isModify: Boolean -> !isModify }
            ),
            Function { _: Boolean -> emptyList<ImageItem>() }
        ),
        ObservableMap(
            textStream,
            Function { post: Post ->
                post.images.map { imageResponse -> ImageItem(GalleryImage(imageResponse.imageUrl, imageResponse = imageResponse)) }
            }
        ),
        ObservableMap(
            ObservableStreams.withLatestValue(events.ofType(ComposeEvent.ImageDeleteClicked::class.java), titleState),
            Function { (event, state): Pair<ComposeEvent.ImageDeleteClicked, PostWriteState.SelectedImagesState> ->
                val images = state.images.toMutableList()
                // The selection comes from four merged sources: a non-empty gallery result, an
                // empty list for a new post on each route, the images of a fetched post, and this
                // delete path. The delete path works on a copy of the list held in titleState and
                // removes every image that SameImageMatcher matches to the clicked one.
                images.removeIf(ImageMatcherPredicate(SameImageMatcher(event.image)))
                // The trimmed list becomes the new selection, which flows back into titleState
                // through its binding in initialize.
                images
            }
        )
    ).share()

    /**
     * trim() drops surrounding whitespace, so "  \n" maps to false and " a " maps to true.
     */
    val isTextNotBlankStream = ObservableMap(hasTextStream, Function { text: String -> text.trim().length > 0 })

    /**
     * Evaluated only when ScreenOpened fires, using the latest text and image list. For example,
     * "" with no images gives false, which triggers back navigation in initialize. The event is
     * dropped if isTextEmptyStream has not yet emitted.
     */
    val isValidStream = ObservableMap(
        events.ofType(ComposeEvent.ScreenOpened::class.java).withLatestFrom(hasTextStream, isTextEmptyStream),
        Function { (_, text, selectedImages): Triple<ComposeEvent.ScreenOpened, String, List<ImageItem>> ->
            text.trim().length > 0 || selectedImages.isNotEmpty()
        }
    )

    // 템플릿 목록 (맨 앞은 템플릿 없음)
    val imageReadyStream = ObservableMap(
        ObservableWithLatestFrom(
            ResponseResultStreams.successData(
                ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java))
                    .switchMap(Function { _: Route.ZenreRexPostWrite -> zenreRexRepository.fetchZenreRexPostTemplates() })
            ),
            BiFunction { templates: List<ZenreRexPostTemplateResponse>, screen: Route.ZenreRexPostWrite -> templates to screen }, ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java))
        ),
        Function { (templates, screen): Pair<List<ZenreRexPostTemplateResponse>, Route.ZenreRexPostWrite> ->
            val items = templates.mapIndexed<ZenreRexPostTemplateResponse, TemplateItem> { index, template ->
                val selected = index == (if (screen.id <= -1L && screen.type == Route.ZenreRexPostWrite.WriteType.TEXT) 0 else -1)
                // The index picks the default selection. For a new TEXT post (id <= -1L), the
                // template at index 0 is selected. Otherwise -1 matches nothing, so with three
                // templates an edited post starts with none of them selected.
                TemplateItem.Template(
                    template.id,
                    selected,
                    template.imageUrl,
                    template.aspectRatio(),
                    template.thumbnailImageUrl
                )
            }.toMutableList()
            // The Empty entry is inserted only after the indexes are assigned, so a selected first
            // template ends up at list position 1 and Empty itself is never marked selected here.
            items.add(0, TemplateItem.Empty(0))
            // imageReadyStream is shared, so canSubmitStream, template clicks and
            // submitEnabledState all use one template fetch per route.
            items
        }
    ).share()

    // 현재 선택된 템플릿
    val canSubmitStream = ObservableMap(
        Observable.mergeArray(
            ObservableMap(
                textStream,
                Function { post: Post ->
                    val template = post.template
                    // canSubmitStream merges five sources, and the latest emission wins: the
                    // fetched post's template, the default selection in the fetched list, Empty
                    // when images are added, Empty when the text grows past 50 characters, and a
                    // template click resolved by TemplateSelector. An edited post's own template
                    // is re-marked as selected.
                    if (template != null) {
                        TemplateItem.Template(
                            template.id,
                            true,
                            template.imageUrl,
                            template.aspectRatio(),
                            template.thumbnailImageUrl
                        )
                    } else {
                        // A fetched post with no template maps to the Empty entry.
                        TemplateItem.Empty(0)
                    }
                }
            ),
            ObservableMap(
                imageReadyStream,
                Function { items: List<TemplateItem> -> items.firstOrNull { it.isSelected } ?: TemplateItem.Empty(0) }
            ),
            ObservableMap(
                ObservableFilter(isTextEmptyStream, Predicate { images: List<ImageItem> -> images.isNotEmpty() }),
                Function { _: List<ImageItem> -> TemplateItem.Empty(0) }
            ),
            ObservableMap(
                ObservableFilter(hasTextStream, Predicate { text: String -> text.length > 50 }),
                Function { _: String -> TemplateItem.Empty(0) }
            ),
            ObservableMap(
                events.ofType(ComposeEvent.TemplateClicked::class.java).withLatestFrom(imageReadyStream),
                TemplateSelector
            )
        ),
        Function { item: TemplateItem -> item }
    )

    /**
     * The mention query picks the branch. "@" alone yields the guide suggestion, "" clears the
     * list, and any query longer than one character runs MentionSearch. Each search result is
     * paired with the latest query before MentionResultMapper turns it into suggestions. The
     * stream is shared by templateState and the mentionsStream overlay.
     */
    val mentionResultsStream = Observable.mergeArray(
        ObservableMap(
            ObservableFilter(searchTagStream, Predicate { query: String -> query == "@" }),
            Function { _: String -> listOf(MentionSuggestion.GuideSuggestion) }
        ),
        ObservableMap(
            ObservableFilter(searchTagStream, Predicate { query: String -> query.length == 0 }),
            Function { _: String -> emptyList<MentionSuggestion>() }
        ),
        ObservableMap(
            ObservableWithLatestFrom(
                ResponseResultStreams.successData(ObservableFilter(searchTagStream, Predicate { query: String -> query.length > 1 }).switchMap(MentionSearch(this))), BiFunction { users: List<UserResponse>, query: String -> users to query },
                searchTagStream
            ),
            MentionResultMapper.INSTANCE
        )
    ).share()

    // 새 게시글 등록 요청
    val registerRequestStream = ObservableFilter(
        events.ofType(ComposeEvent.RegisterClicked::class.java).throttleFirst(10000L, TimeUnit.MILLISECONDS).withLatestFrom(
            isTextNotBlankStream,
            mentionsStreamInternal
        ),
        Predicate { (_, valid, isModify): Triple<ComposeEvent.RegisterClicked, Boolean, Boolean> -> valid && !isModify }
    )

    /**
     * A new-post request passes registerRequestStream only when the text is not blank and the post
     * is not in edit mode, and the click is throttled so taps within 10 s of an accepted one are
     * dropped. With no images selected, an empty ImageResponse list goes straight to registering
     * and skips the upload.
     */
    val registerPostStream = ObservableMap(
        ObservableFilter(
            ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream),
            Predicate { images: List<ImageItem> -> images.isEmpty() }
        ),
        Function { _: List<ImageItem> -> emptyList<ImageResponse>() }
    )

    // 기존 게시글 수정 요청
    private val modifyRequestStream = ObservableFilter(
        events.ofType(ComposeEvent.RegisterClicked::class.java).throttleFirst(10000L, TimeUnit.MILLISECONDS).withLatestFrom(
            isTextNotBlankStream,
            mentionsStreamInternal
        ),
        Predicate { (_, valid, isModify): Triple<ComposeEvent.RegisterClicked, Boolean, Boolean> -> valid && isModify }
    )

    /**
     * Picks the selected items that have no ImageResponse yet (image == null). These are the ones
     * an edit still has to upload.
     */
    private val notUploadedImagesStream = ObservableMap(
        isTextEmptyStream,
        Function { images: List<ImageItem> -> images.filter { it.image == null } }
    ).share()

    /**
     * Passes an edit request when no selected item lacks an ImageResponse, including when nothing
     * is selected, so the update proceeds without any upload.
     */
    private val modifyWithoutUploadStream = ObservableFilter(
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream),
        Predicate { images: List<ImageItem> -> images.isEmpty() }
    )

    /**
     * Otherwise uploads only the URLs of the items that lack a response. switchMap replaces an
     * upload still in flight when a newer request arrives, and share() lets both toastEffects and
     * modifiedImagesStream observe one upload.
     */
    val uploadModifyImagesStream = ObservableFilter(
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream),
        Predicate { images: List<ImageItem> -> images.isNotEmpty() }
    ).switchMap(Function { selectedImages: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(selectedImages.filter { it.image == null }.map { it.data.url })
    }).share()

    /**
     * Fills the upload responses into the items without one, in order. For example, selection
     * [A(has image), B(null), C(null)] with responses [rB, rC] becomes [A.image, rB, rC]. This
     * expects exactly one response per uploaded URL, in request order.
     */
    private val modifiedImagesStream = ObservableMap(
        ResponseResultStreams.successData(uploadModifyImagesStream).withLatestFrom(isTextEmptyStream),
        Function { (uploadedImages, selectedImages): Pair<List<ImageResponse>, List<ImageItem>> ->
            val images = selectedImages.toMutableList()
            // 업로드된 응답을 아직 업로드되지 않은 이미지에 순서대로 채움
            images.filter { it.image == null }.mapIndexed { index, item ->
                images.set(images.indexOf(item), ImageItem(item.data, uploadedImages[index], item.itemId))
            }
            // Items that still have no image are dropped from the list sent to the server.
            images.mapNotNull { it.image }
        }
    )

    /**
     * For a new post with images, every selected URL is uploaded, because none of them can have a
     * server response yet.
     */
    val uploadRegisterImagesStream = ObservableFilter(
        ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream),
        Predicate { images: List<ImageItem> -> images.isNotEmpty() }
    ).switchMap(Function { images: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(images.map { it.data.url })
    }).share()

    /**
     * The images come from a successful upload or from the empty list, and each is combined with
     * the latest text, the current template and the most recent RegisterClicked event. switchMap
     * keeps only the newest register request, and share() serves the toast, state, navigation and
     * analytics subscribers from one request.
     */
    val requestRegisterPostStream = Observable.merge(
        ResponseResultStreams.successData(uploadRegisterImagesStream).share(),
        registerPostStream
    ).withLatestFrom(
        hasTextStream,
        canSubmitStream,
        events.ofType(ComposeEvent.RegisterClicked::class.java),
        Function4 { images: List<ImageResponse>, text: String, template: TemplateItem, event: ComposeEvent.RegisterClicked ->
            // 본문에 남아 있는 멘션만 전송
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            // Only mentions whose nickname still appears in the text are sent. For example,
            // mentions [(1, "mina"), (2, "joon")] with the text "hi mina" send only (1, "mina").
            // The check is a plain substring test.
            Quadruple(images, template, text, mentions)
        }
    ).switchMap(Function { (images, template, text, mentions): Quadruple<List<ImageResponse>, TemplateItem, String, List<Post.Mention>> ->
        zenreRexRepository.requestRegisterPost(text, Hashtags.extract(text), template.templateId, images, mentions)
    }).share()

    /**
     * The image list from either edit path is paired with the latest fetched post, then combined
     * with the text, the template and the click that carries the mentions.
     */
    val requestUpdatePostStream =
        Observable.merge(
            modifiedImagesStream,
            ObservableMap(
                ObservableStreams.latestFrom(modifyWithoutUploadStream, isTextEmptyStream),
                Function { images: List<ImageItem> -> images.mapNotNull { it.image } }
            )
        ).withLatestFrom(
        textStream
    ).withLatestFrom(
        hasTextStream,
        canSubmitStream,
        events.ofType(ComposeEvent.RegisterClicked::class.java),
        Function4 { request: Pair<List<ImageResponse>, Post>, text: String, template: TemplateItem, event: ComposeEvent.RegisterClicked ->
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            Quadruple(request, template, text, mentions)
        }
    ).switchMap(Function { (request, template, text, mentions): Quadruple<Pair<List<ImageResponse>, Post>, TemplateItem, String, List<Post.Mention>> ->
        val post = request.second
        // This is the template the user has now, which is compared with the post's original one.
        val templateId = template.templateId
        val images = request.first
        val postTemplate = post.template
        // A post without a template counts as -1L in the comparison, so it is unchanged only if
        // the chosen template's templateId is also -1L.
        val postTemplateId = postTemplate?.id ?: -1L
        // 변경 사항이 없으면 요청하지 않음
        if (post.body == text && postTemplateId == templateId && post.images == images) {
            // When the body, template id and image list all equal the fetched post, no request is
            // sent, but a Success still comes out, so the completion state and the back or finish
            // navigation fire as if the post had been saved.
            Observable.just(ResponseResult.Success(Unit))
        } else {
            // The update targets the fetched post's id and sends hashtags extracted from the new
            // text.
            zenreRexRepository.requestUpdatePost(
                request.second.id,
                text,
                Hashtags.extract(text),
                template.templateId,
                images,
                mentions
            )
        }
    }).share()

    /**
     * Builds toast messages from three sources. A camera click with 10 or more selected images
     * gives the limit message. Any register, update or upload error other than POST_BAD_WORD shows
     * its message. POST_BAD_WORD shows only when it comes from a register or update request.
     */
    override fun toastEffects(): Observable<UiEvent.ShowToast> {
        val messages = Observable.mergeArray(
            ObservableMap(
                ObservableFilter(ObservableStreams.latestFrom(events.ofType(ComposeEvent.CameraClicked::class.java), isTextEmptyStream), Predicate { images: List<ImageItem> -> images.size >= 10 }),
                ImageLimitMessage(this)
            ),
            ObservableMap(
                ResponseResultStreams.errorsExcluding(
                    Observable.mergeArray(requestRegisterPostStream, requestUpdatePostStream, uploadRegisterImagesStream, uploadModifyImagesStream),
                    VellenorServerError.POST_BAD_WORD
                ),
                Function { message: String -> message }
            ),
            ObservableMap(
                ResponseResultStreams.errorOf(
                    Observable.mergeArray(requestRegisterPostStream, requestUpdatePostStream),
                    VellenorServerError.POST_BAD_WORD
                ),
                Function { message: String -> message }
            )
        )
        // The merged messages are typed as Any, so each is turned into text with toString() before
        // it is wrapped in ShowToast.
        return ObservableMap(messages, Function { message: Any -> UiEvent.ShowToast(message.toString()) })
    }

    /**
     * Binds every field stream to its LiveData or event. No state or navigation output updates
     * until this runs.
     */
    override fun initialize() {
        super.initialize()
        // Back is raised either from a click or from the validity check. After a successful
        // update, it is raised only when the current screen is ZenreRex.Detail.
        bind(
            Observable.mergeArray(
                ObservableMap(
                    Observable.mergeArray(
                        ObservableFilter(isValidStream, Predicate { valid: Boolean -> !valid }),
                        events.ofType(ComposeEvent.BackClicked::class.java)
                    ),
                    BackNavigationMapper.INSTANCE
                ),
                ObservableMap(
                    ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen)
                        .ofType(Route.ZenreRexPost.Viewer::class.java),
                    UpdateBackNavigationMapper.INSTANCE
                )
            ),
            backCaseEvents
        )
        // A gallery click maps to false and a camera click to true. Routes that pass
        // ImageSourceFilter or CameraSourceFilter also open their mode directly. Each request
        // takes the current image selection and is dropped if no selection has been emitted yet.
        bind(
            ObservableMap(
                    Observable.mergeArray(
                        ObservableMap(events.ofType(ComposeEvent.GalleryClicked::class.java), Function { _: ComposeEvent.GalleryClicked -> false }),
                        ObservableMap(events.ofType(ComposeEvent.CameraClicked::class.java), Function { _: ComposeEvent.CameraClicked -> true }),
                        ObservableMap(
                            ObservableFilter(ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)), ImageSourceFilter),
                            GalleryModeMapper.INSTANCE
                        ),
                        ObservableMap(
                            ObservableFilter(ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)), CameraSourceFilter),
                            CameraModeMapper.INSTANCE
                        )
                    ).withLatestFrom(
                    isTextEmptyStream
                ),
                GalleryNavigationMapper.INSTANCE
            ),
            activityEvents
        )
        // Every change to the image selection, whether it comes from a route, a fetch, the gallery
        // or a delete, refreshes titleState.
        bind(ObservableMap(isTextEmptyStream, Function { images: List<ImageItem> -> PostWriteState.SelectedImagesState(images) }), titleState)
        // Each new template list is bound as is. Each later template change is copied into the
        // latest list by TemplateCopier, so the shown list follows the selection.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    imageReadyStream,
                    ObservableMap(canSubmitStream.withLatestFrom(imageReadyStream), TemplateCopier)
                ),
                TemplatesStateMapper.INSTANCE
            ),
            submitEnabledState
        )
        bind(ObservableMap(canSubmitStream, Function { template: TemplateItem -> PostWriteState.SelectedTemplateState(template) }), textState)
        bind(ObservableMap(events.ofType(ComposeEvent.TemplateButtonClicked::class.java), Function { _: ComposeEvent.TemplateButtonClicked -> PostWriteState.ShowMentionsState(false) }), mentionState)
        bind(ObservableMap(hasTextStream, Function { text: String -> PostWriteState.TextState(text) }), imageState)
        bind(ObservableMap(mentionsStreamInternal, Function { isModify: Boolean -> PostWriteState.RegisterModeState(isModify) }), modifyState)
        // distinctUntilChanged emits only when the flag flips. Typing "a" and then "ab" emits
        // once, and clearing the text emits again.
        bind(ObservableMap(isTextNotBlankStream, Function { isValid: Boolean -> PostWriteState.ValidRegisterState(isValid) }).distinctUntilChanged(), postBodyState)
        // Raised only when the ScreenOpened check finds text or images.
        bind(ObservableMap(ObservableFilter(isValidStream, Predicate { valid: Boolean -> valid }), Function { _: Boolean -> PostWriteState.EmptyState }), uploadStatusState)
        // A successful update is paired with the fetched post through UpdateCompletedMapper, while
        // a successful register maps to -1L. Both then become the completion state through
        // PostCompletedStateMapper.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(
                        ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), textStream),
                        UpdateCompletedMapper.INSTANCE
                    ),
                    ObservableMap(ResponseResultStreams.successData(requestRegisterPostStream), Function { _: ZenreRexPostRegisterResponse -> -1L })
                ),
                PostCompletedStateMapper.INSTANCE
            ),
            loadingState
        )
        // Content comes from the fetched post through PostBodyMapper, or from a gallery return
        // combined with the current text and the current resultState value.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(textStream, PostBodyMapper),
                    ObservableMap(
                        ObservableStreams.withLatestValue(
                            ObservableStreams.latestFrom(activityResults.ofType(NavigationEvent2.GalleryParam::class.java), hasTextStream),
                            resultState
                        ),
                        GalleryPickedContentMapper.INSTANCE
                    )
                ),
                ContentStateMapper.INSTANCE
            ),
            textClearState
        )
        // Raised once for each successful post fetch.
        bind(ObservableMap(textStream, Function { post: Post -> PostWriteState.PostImagesState(post.images) }), hashtagClearState)
        // Raised only for new-post routes with a non-empty tag.
        bind(ObservableMap(hashtagStream, Function { tag: String -> PostWriteState.PostTagState(tag) }), suggestionState)
        // combineLatest waits for the first template button click. After that, every later
        // template change re-emits as well. The 100 ms debounce keeps only the last emission of a
        // burst.
        bind(
            ObservableMap(
                Observable.combineLatest(
                    events.ofType(ComposeEvent.TemplateButtonClicked::class.java),
                    canSubmitStream,
                    TemplateScrollCombiner.INSTANCE
                ).debounce(100L, TimeUnit.MILLISECONDS),
                TemplateScrollStateMapper.INSTANCE
            ),
            imageEmptyState
        )
        // Emits each distinct hashtag token, including "" when no hashtag is being typed.
        bind(ObservableMap(popularTagStream, Function { query: String -> PostWriteState.LastTagState(query) }), popularTagsState)
        // "#" alone fetches popular tags. A query longer than one character is searched, but only
        // once a 1 second timer from subscription has passed. "" yields an empty TagsState. Older
        // searches are replaced through switchMap.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(
                        ObservableMap(
                            ResponseResultStreams.successData(ObservableFilter(popularTagStream, Predicate { query: String -> query == "#" }).switchMap(PopularTagsSearch(this))),
                            Function { tags: List<PostTagResponse> -> tags.map { PostTagItem(it) } }
                        ),
                        PopularTagsMapper(this)
                    ),
                    ObservableMap(
                        ObservableMap(
                            ResponseResultStreams.successData(
                                ObservableFilter(
                                    // 첫 1초 동안의 입력은 검색하지 않음
                                    ObservableSkipUntil(popularTagStream, ObservableTimer(1L, TimeUnit.SECONDS, Schedulers.computation())),
                                    Predicate { query: String -> query.length > 1 }
                                ).switchMap(SearchedTagsSearch(this))
                            ),
                            Function { tags: List<PostTagResponse> -> tags.map { PostTagItem(it) } }
                        ),
                        SearchedTagsMapper(this)
                    ),
                    ObservableMap(ObservableFilter(popularTagStream, Predicate { query: String -> query.isEmpty() }), Function { _: String -> PostWriteState.TagsState("", emptyList()) })
                ),
                TagSuggestionsStateMapper.INSTANCE
            ),
            searchedTagsState
        )
        // Emits each distinct mention token after a 300 ms quiet period.
        bind(ObservableMap(searchTagStream, Function { query: String -> PostWriteState.LastMentionNicknameState(query) }), deleteState)
        // Mention suggestions reset each time a ZenreRexWrite screen is emitted, so an old list
        // does not carry over.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    mentionResultsStream,
                    ObservableMap(ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)), Function { _: Route.ZenreRexPostWrite -> emptyList<MentionSuggestion>() })
                ),
                MentionSuggestionsStateMapper.INSTANCE
            ),
            templateState
        )
        // Sends only the rest of the tag. For example, the query "#ca" with the clicked tag "cat"
        // gives "t ", because "ca" is stripped from the front. A tag that does not start with the
        // typed text is sent whole, with a trailing space.
        bind(
            ObservableMap(events.ofType(ComposeEvent.TagClicked::class.java).withLatestFrom(popularTagStream), Function { (event, query): Pair<ComposeEvent.TagClicked, String> -> PostWriteState.SelectedTagState(event.tag.removePrefix(query.removePrefix("#")) + " ") }),
            templateSelectState
        )
        // A register success navigates with the new post id. An update success navigates only when
        // the current screen is not the Viewer and uses the fetched post; on the Viewer, back
        // navigation is raised instead.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(ResponseResultStreams.successData(requestRegisterPostStream), Function { response: ZenreRexPostRegisterResponse -> response.id }),
                    ObservableMap(
                        ObservableStreams.latestFrom(
                            ObservableFilter(
                                ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen),
                                Predicate { screen: Route -> screen !is Route.ZenreRexPost.Viewer }
                            ),
                            textStream
                        ),
                        UpdateFinishMapper.INSTANCE
                    )
                ),
                FinishNavigationMapper.INSTANCE
            ),
            navigationEvents
        )
        // The count goes up when an image-less new post request is issued, before its result is
        // known. Posts with images never reach this line.
        bind(ObservableMap(registerPostStream, Function { _: List<ImageResponse> -> appboyStore.incrementPostUploadCount(1) }), toastState)
        // Raises the keyboard effect on gallery returns and on TEXT-type routes.
        bind(showKeyboardEffects(), showKeyboardEffect)
        // Throttled keyboard events each carry the current template's imageRatio. They are dropped
        // until canSubmitStream has emitted.
        bind(
            ObservableStreams.throttled(events.ofType(ComposeEvent.KeyboardStateChanged::class.java)).share().withLatestFrom(canSubmitStream) { _, template -> PostWriteState.UpdateTextAreaState(template.imageRatio) },
            keywordState
        )
        // A TEXT-type route, a throttled keyboard change, or a panel change each build the next
        // KeyboardState from the current value of resultState. A fetched post resets it to
        // KeyboardState(0f, false).
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(
                        ObservableFilter(ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)), Predicate { screen: Route.ZenreRexPostWrite -> screen.type == Route.ZenreRexPostWrite.WriteType.TEXT }),
                        PanelScreenMapper.INSTANCE
                    ),
                    ObservableMap(
                        ObservableStreams.withLatestValue(
                            ObservableStreams.throttled(events.ofType(ComposeEvent.KeyboardStateChanged::class.java)).share(),
                            resultState
                        ),
                        LayoutPanelMapper.INSTANCE
                    ),
                    ObservableMap(
                        ObservableStreams.withLatestValue(events.ofType(ComposeEvent.PanelChanged::class.java).share(), resultState),
                        PanelChangedMapper.INSTANCE
                    ),
                    ObservableMap(textStream, Function { _: Post -> PostWriteState.KeyboardState(0f, false) })
                ),
                PanelStateMapper.INSTANCE
            ),
            resultState
        )
        // The overlay is shown while mention suggestions exist, hidden when the panel closes, and
        // set by TemplateButtonOverlayMapper when the template button is clicked.
        bind(
            ObservableMap(
                Observable.mergeArray(
                    ObservableMap(mentionResultsStream, Function { suggestions: List<MentionSuggestion> -> suggestions.isNotEmpty() }),
                    ObservableMap(events.ofType(ComposeEvent.PanelClosed::class.java), Function { _: ComposeEvent.PanelClosed -> false }),
                    ObservableMap(
                        ObservableFilter(events.ofType(ComposeEvent.TemplateButtonClicked::class.java), Predicate { _: ComposeEvent.TemplateButtonClicked -> true }),
                        TemplateButtonOverlayMapper.INSTANCE
                    )
                ),
                OverlayStateMapper.INSTANCE
            ),
            mentionsStream
        )
        // Each mention click carries its username and nickname so the view can insert the mention.
        bind(
            events.ofType(ComposeEvent.MentionClicked::class.java)
                .map { event -> PostWriteState.AddMentionState(event.username, event.nickname) },
            mentionInsertState
        )
    }

    /**
     * Logs only new-post register requests that have passed the 10 s throttle, the non-blank check
     * and the not-editing check.
     */
    override fun submitClickLogs(): Observable<SubmitClickLog> {
        return ObservableMap(registerRequestStream, SubmitPostEventMapper)
    }

    /**
     * Uses the same register requests as submitClickLogs, mapped by SubmitPostAfMapper.
     */
    override fun submitClickEvents(): Observable<SubmitClickEvent> {
        return ObservableMap(registerRequestStream, SubmitPostAfMapper)
    }

    /**
     * Two success mappers each log a completed registration. A third log pairs each register
     * request with the images, the template and the latest HomeTab.ZenreRex screen, and is dropped
     * if that screen has never been current.
     */
    override fun postResultLogs(): Observable<PostResultLog> {
        return Observable.mergeArray(
            ObservableMap(ResponseResultStreams.successData(requestRegisterPostStream), FirstPostAnalyticsEvent),
            ObservableMap(ResponseResultStreams.successData(requestRegisterPostStream), PostUploadAnalyticsEvent),
            ObservableMap(
                registerRequestStream.withLatestFrom(
                    isTextEmptyStream,
                    canSubmitStream,
                    currentScreen.ofType(Route.HomeTab.ZenreRex::class.java),
                    Function4 { _: Triple<ComposeEvent.RegisterClicked, Boolean, Boolean>, images: List<ImageItem>, template: TemplateItem, screen: Route.HomeTab.ZenreRex -> Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>(images, template, screen) }
                ),
                SubmitResultLogMapper.INSTANCE
            )
        )
    }

    /**
     * Uses the same request, images, template and screen triple as the submit log in
     * postResultLogs, mapped by TemplateSubmitLogMapper.
     */
    override fun templateSubmitLogs(): Observable<TemplateSubmitLog> {
        return ObservableMap(
            registerRequestStream.withLatestFrom(
                isTextEmptyStream,
                canSubmitStream,
                currentScreen.ofType(Route.HomeTab.ZenreRex::class.java),
                Function4 { _: Triple<ComposeEvent.RegisterClicked, Boolean, Boolean>, images: List<ImageItem>, template: TemplateItem, screen: Route.HomeTab.ZenreRex -> Triple<List<Any>, TemplateItem, Route.HomeTab.ZenreRex>(images, template, screen) }
            ),
            TemplateSubmitLogMapper.INSTANCE
        )
    }

    /**
     * Both sources are typed as Serializable so they can merge. Each gallery return and each
     * TEXT-type route emits one Unit.
     */
    override fun showKeyboardEffects(): Observable<Unit> {
        return ObservableMap(
            Observable.mergeArray(
                activityResults.ofType(NavigationEvent2.GalleryParam::class.java),
                ObservableFilter(
                    ObservableHide(screens.ofType(Route.ZenreRexPostWrite::class.java)),
                    Predicate { screen: Route.ZenreRexPostWrite -> screen.type == Route.ZenreRexPostWrite.WriteType.TEXT }
                )
            ),
            Function { _: Serializable -> Unit }
        )
    }
}
