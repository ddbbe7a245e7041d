package pelvozo

import androidx.lifecycle.MutableLiveData
import app.core.c2_2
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
import app.nav.ActivityResult
import app.nav.Effect
import app.nav.Navigation
import app.nav.Screen
import app.repository2.PostTagRepository
import app.repository2.ZenreRexRepository
import app.analytics.events.PostResultLog
import app.analytics.events.SubmitClickEvent
import app.analytics.events.SubmitClickLog
import app.analytics.events.TemplateSubmitLog
import app.analytics4.AppboyStore

class ZenreRexWriteViewModel(
    val resourcesProvider: ResourcesProvider,
    val zenreRexRepository: ZenreRexRepository,
    val postTagRepository: PostTagRepository,
    val appboyStore: AppboyStore
) : PostWriteViewModel() {

    // 화면 밖에서 처리해야하는 이벤트(BACK_CASE) => 스크린의 백버튼 등
    val backCaseEvents = rr.c_2<Navigation.Back>()

    // 액티비티를 통한 스크린 이동
    val activityEvents = rr.c_2<Navigation.Gallery>()

    /**
     * This state is read back when an image is removed, so it must hold the current selection
     * before removal events arrive.
     */
    val titleState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Images>()

    val submitEnabledState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Templates>()

    val textState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.SelectedTemplate>()

    val mentionState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.TemplateButton>()

    val imageState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Text>()

    val popularTagsState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.HashtagQuery>()

    val searchedTagsState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.TagSuggestions>()

    val deleteState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.MentionQuery>()

    val templateState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.MentionSuggestions>()

    val modifyState = rr.c_2<ZenreRexWriteState.ModifyMode>()

    val postBodyState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.TextFilled>()

    val uploadStatusState = rr.c_2<ZenreRexWriteState.SubmitReady>()

    val loadingState = rr.c_2<ZenreRexWriteState.PostCompleted>()

    val textClearState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Content>()

    val hashtagClearState = rr.c_2<ZenreRexWriteState.LoadedPost>()

    val suggestionState = rr.c_2<ZenreRexWriteState.InitialText>()

    val imageEmptyState = rr.c_2<ZenreRexWriteState.TemplateScroll>()

    val templateSelectState = rr.c_2<ZenreRexWriteState.TagInsert>()

    val navigationEvents = rr.c_2<Navigation.Finish>()

    val toastState = rr.c_2<Unit>()

    val keywordState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Layout>()

    /**
     * This state is read back by its own producers and by content handling after a gallery pick,
     * so each update builds on the previous one.
     */
    val resultState = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Panel>()

    val mentionsStream = androidx.lifecycle.MutableLiveData<ZenreRexWriteState.Overlay>()

    // 기존 게시글 수정 여부
    val mentionsStreamInternal = 
        screens.ofType(Screen.ZenreRexWrite::class.java).hide().map(io.reactivex.rxjava3.functions.Function { screen: Screen.ZenreRexWrite -> screen.id != -1L })

    /**
     * A post is fetched only for ids above -1L; -1L marks a new post.
     */
    val textStream = ResponseResultStreams.successData(
        
            screens.ofType(Screen.ZenreRexWrite::class.java).hide().filter(io.reactivex.rxjava3.functions.Predicate { screen: Screen.ZenreRexWrite -> screen.id > -1L }).x(io.reactivex.rxjava3.functions.Function { screen: Screen.ZenreRexWrite -> zenreRexRepository.requestFetchZenreRexPost(screen.id) })
    ).u()

    /**
     * Initial text is applied only to a new post (id -1L), and comes from the editor's Initial
     * state.
     */
    val hashtagStream = 
        
            a.a_2.x(
                screens.ofType(Screen.ZenreRexWrite::class.java).hide(),
                currentScreen.ofType(Screen.PostEditor.State.Initial::class.java)
            ).filter(io.reactivex.rxjava3.functions.Predicate { (screen, _): Pair<Screen.ZenreRexWrite, Screen.PostEditor.State.Initial> -> screen.id == -1L }).map(io.reactivex.rxjava3.functions.Function { (_, initial): Pair<Screen.ZenreRexWrite, Screen.PostEditor.State.Initial> -> initial.text }).u()

    /**
     * Starting with "" gives combiners a text value before the first edit.
     */
    val hasTextStream = ObservableStreams.startWithItem(
        
            events.ofType(ZenreRexWriteEvent.TextChanged::class.java).map(io.reactivex.rxjava3.functions.Function { event: ZenreRexWriteEvent.TextChanged -> event.text }),
        ""
    )

    // 커서 앞 텍스트에서 입력 중인 해시태그
    val popularTagStream = 
        
            ObservableStreams.startWithItem(
                
                    events.ofType(ZenreRexWriteEvent.TextChanged::class.java).map(io.reactivex.rxjava3.functions.Function { event: ZenreRexWriteEvent.TextChanged -> bw.r.K0(event.cursor, event.text) }),
                ""
            ).map(io.reactivex.rxjava3.functions.Function { text: String -> TextQuery.currentToken(text, "#", Regex("(?:^|\\s|\$)#[\\p{L}0-9_-]{1,50}")) }).distinctUntilChanged()

    // 커서 앞 텍스트에서 입력 중인 멘션
    val searchTagStream = 
        
            
                events.ofType(ZenreRexWriteEvent.TextChanged::class.java).map(io.reactivex.rxjava3.functions.Function { event: ZenreRexWriteEvent.TextChanged -> bw.r.K0(event.cursor, event.text) }).map(io.reactivex.rxjava3.functions.Function { text: String ->
                TextQuery.currentToken(text, "@", Regex("@[\u3131-\u314e|\uac00-\ud7a3|a-z|A-Z|0-9|]{1,15}"))
            }).h(300L, TimeUnit.MILLISECONDS).distinctUntilChanged()

    // 선택된 이미지 목록
    val isTextEmptyStream = io.reactivex.rxjava3.core.Observable.q(
        
            
                activityResults.ofType(ActivityResult.Gallery::class.java).filter(io.reactivex.rxjava3.functions.Predicate { result: ActivityResult.Gallery -> result.data.images.isNotEmpty() }).map(io.reactivex.rxjava3.functions.Function { result: ActivityResult.Gallery -> result.data.images.map { image -> ImageItem(image) } }),
        
            
                ObservableStreams.latestFrom(screens.ofType(Screen.ZenreRexWrite::class.java).hide(), mentionsStreamInternal).filter(io.reactivex.rxjava3.functions.Predicate { isModify: Boolean -> !isModify }).map(io.reactivex.rxjava3.functions.Function { _: Boolean -> emptyList<ImageItem>() }),
        
            textStream.map(io.reactivex.rxjava3.functions.Function { post: Post ->
                post.images.map { imageResponse -> ImageItem(GalleryImage(imageResponse.imageUrl, imageResponse = imageResponse)) }
            }),
        
            ObservableStreams.withLatestValue(events.ofType(ZenreRexWriteEvent.ImageRemoved::class.java), titleState).map(io.reactivex.rxjava3.functions.Function { (event, state): Pair<ZenreRexWriteEvent.ImageRemoved, ZenreRexWriteState.Images> ->
                val images = state.images.toMutableList()
                // This works on a copy of the current Images state, so the state object itself is
                // not changed. Every entry matching the removed image is dropped.
                images.removeIf(ImageMatcherPredicate(SameImageMatcher(event.image)))
                images
            })
    ).u()

    /**
     * Whitespace-only text counts as empty, so "   " gives false.
     */
    val isTextNotBlankStream = hasTextStream.map(io.reactivex.rxjava3.functions.Function { text: String -> text.trim().length > 0 })

    /**
     * This is recomputed on ContentChanged. A post is valid with non-blank text or at least one
     * image, so an images-only post passes.
     */
    val isValidStream = 
        a.a_2.y(events.ofType(ZenreRexWriteEvent.ContentChanged::class.java), hasTextStream, isTextEmptyStream).map(io.reactivex.rxjava3.functions.Function { (_, text, selectedImages): Triple<ZenreRexWriteEvent.ContentChanged, String, List<ImageItem>> ->
            text.trim().length > 0 || selectedImages.isNotEmpty()
        })

    // 템플릿 목록 (맨 앞은 템플릿 없음)
    val imageReadyStream = 
        a.a_2.x(
            ResponseResultStreams.successData(
                screens.ofType(Screen.ZenreRexWrite::class.java).hide()
                    .x(io.reactivex.rxjava3.functions.Function { _: Screen.ZenreRexWrite -> zenreRexRepository.requestFetchPostTemplates() })
            ),
            screens.ofType(Screen.ZenreRexWrite::class.java).hide()
        ).map(io.reactivex.rxjava3.functions.Function { (templates, screen): Pair<List<ZenreRexPostTemplateResponse>, Screen.ZenreRexWrite> ->
            val items = templates.mapIndexed<ZenreRexPostTemplateResponse, TemplateItem> { index, template ->
                val selected = index == (if (screen.id <= -1L && screen.mode == Screen.ZenreRexWrite.Mode.TEXT) 0 else -1)
                // Index 0 here is the first server template, not the Empty item inserted below.
                // For a new post in TEXT mode, that first template starts selected. In every other
                // case the target is -1, which matches no index, so nothing is preselected.
                TemplateItem.Template(
                    template.id,
                    selected,
                    template.imageUrl,
                    template.aspectRatio(),
                    template.thumbnailImageUrl
                )
            }.toMutableList()
            // Empty is inserted after the selection flags are set, so a preselected template ends
            // up at position 1. For example, [t1, t2] becomes [Empty, t1(selected), t2].
            items.add(0, TemplateItem.Empty(0))
            items
        }).u()

    // 현재 선택된 템플릿
    val canSubmitStream = 
        io.reactivex.rxjava3.core.Observable.q(
            
                textStream.map(io.reactivex.rxjava3.functions.Function { post: Post ->
                    val template = post.template
                    // A loaded post keeps its template and shows it as selected; a post with no
                    // template maps to Empty.
                    if (template != null) {
                        TemplateItem.Template(
                            template.id,
                            true,
                            template.imageUrl,
                            template.aspectRatio(),
                            template.thumbnailImageUrl
                        )
                    } else {
                        // The no-template case is always Empty(0).
                        TemplateItem.Empty(0)
                    }
                }),
            
                imageReadyStream.map(io.reactivex.rxjava3.functions.Function { items: List<TemplateItem> -> items.firstOrNull { it.isSelected } ?: TemplateItem.Empty(0) }),
            
                isTextEmptyStream.filter(io.reactivex.rxjava3.functions.Predicate { images: List<ImageItem> -> images.isNotEmpty() }).map(io.reactivex.rxjava3.functions.Function { _: List<ImageItem> -> TemplateItem.Empty(0) }),
            
                hasTextStream.filter(io.reactivex.rxjava3.functions.Predicate { text: String -> text.length > 50 }).map(io.reactivex.rxjava3.functions.Function { _: String -> TemplateItem.Empty(0) }),
            
                a.a_2.x(events.ofType(ZenreRexWriteEvent.TemplateSelected::class.java), imageReadyStream).map(TemplateSelectionMapper.INSTANCE)
        ).map(io.reactivex.rxjava3.functions.Function { item: TemplateItem -> item })

    /**
     * "@" alone shows the guide, an empty query clears the list, and anything longer shows search
     * results paired with the query that produced them.
     */
    val mentionResultsStream = io.reactivex.rxjava3.core.Observable.q(
        
            searchTagStream.filter(io.reactivex.rxjava3.functions.Predicate { query: String -> query == "@" }).map(io.reactivex.rxjava3.functions.Function { _: String -> listOf(MentionSuggestion.Guide) }),
        
            searchTagStream.filter(io.reactivex.rxjava3.functions.Predicate { query: String -> query.length == 0 }).map(io.reactivex.rxjava3.functions.Function { _: String -> emptyList<MentionSuggestion>() }),
        
            a.a_2.x(
                ResponseResultStreams.successData(searchTagStream.filter(ag.c1_2.c).x(MentionSearch(this))),
                searchTagStream
            ).map(MentionResultMapper.INSTANCE)
    ).u()

    // 새 게시글 등록 요청
    val registerRequestStream = 
        a.a_2.y(
            events.ofType(ZenreRexWriteEvent.SubmitClicked::class.java).y(10000L, TimeUnit.MILLISECONDS),
            isTextNotBlankStream,
            mentionsStreamInternal
        ).filter(io.reactivex.rxjava3.functions.Predicate { (_, valid, isModify): Triple<ZenreRexWriteEvent.SubmitClicked, Boolean, Boolean> -> valid && !isModify })

    /**
     * A new post with no images gets an empty ImageResponse list, so registration does not wait on
     * an upload.
     */
    val registerPostStream = 
        
            ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream).filter(io.reactivex.rxjava3.functions.Predicate { images: List<ImageItem> -> images.isEmpty() }).map(io.reactivex.rxjava3.functions.Function { _: List<ImageItem> -> emptyList<ImageResponse>() })

    // 기존 게시글 수정 요청
    private val modifyRequestStream = 
        a.a_2.y(
            events.ofType(ZenreRexWriteEvent.SubmitClicked::class.java).y(10000L, TimeUnit.MILLISECONDS),
            isTextNotBlankStream,
            mentionsStreamInternal
        ).filter(io.reactivex.rxjava3.functions.Predicate { (_, valid, isModify): Triple<ZenreRexWriteEvent.SubmitClicked, Boolean, Boolean> -> valid && isModify })

    /**
     * Items whose image is null still need uploading; the others already carry an ImageResponse.
     */
    private val notUploadedImagesStream = 
        isTextEmptyStream.map(io.reactivex.rxjava3.functions.Function { images: List<ImageItem> -> images.filter { it.image == null } }).u()

    /**
     * Modify path with nothing pending: no upload request is made.
     */
    private val modifyWithoutUploadStream = 
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream).filter(io.reactivex.rxjava3.functions.Predicate { images: List<ImageItem> -> images.isEmpty() })

    /**
     * Modify path with pending images: only the images without an ImageResponse are uploaded, by
     * their data URL.
     */
    val uploadModifyImagesStream = 
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream).filter(io.reactivex.rxjava3.functions.Predicate { images: List<ImageItem> -> images.isNotEmpty() }).x(io.reactivex.rxjava3.functions.Function { selectedImages: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(selectedImages.filter { it.image == null }.map { it.data.url })
    }).u()

    /**
     * Fills upload results, in order, into the images that still have no image. This relies on the
     * upload response order matching the request order, which is built from the same null-image
     * filter. For example, with [A(has image), B(null), C(null)] and responses [rB, rC], the
     * result is [A.image, rB, rC]. If there are fewer responses than pending images,
     * uploadedImages[index] throws IndexOutOfBoundsException.
     */
    private val modifiedImagesStream = 
        a.a_2.x(ResponseResultStreams.successData(uploadModifyImagesStream), isTextEmptyStream).map(io.reactivex.rxjava3.functions.Function { (uploadedImages, selectedImages): Pair<List<ImageResponse>, List<ImageItem>> ->
            val images = selectedImages.toMutableList()
            // 업로드된 응답을 아직 업로드되지 않은 이미지에 순서대로 채움
            images.filter { it.image == null }.mapIndexed { index, item ->
                images.set(images.indexOf(item), ImageItem(item.data, uploadedImages[index], item.itemId))
            }
            // Any item still without an image after filling is dropped here rather than sent.
            images.mapNotNull { it.image }
        })

    /**
     * For a new post, every selected image is uploaded by URL, whatever its image field holds.
     */
    val uploadRegisterImagesStream = 
        ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream).filter(io.reactivex.rxjava3.functions.Predicate { images: List<ImageItem> -> images.isNotEmpty() }).x(io.reactivex.rxjava3.functions.Function { images: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(images.map { it.data.url })
    }).u()

    /**
     * Exactly one source emits per submit. Uploaded images come through when any are selected, and
     * registerPostStream's empty list comes through when none are. The text, template and mentions
     * are taken as of that moment.
     */
    val requestRegisterPostStream = io.reactivex.rxjava3.core.Observable.n(
        ResponseResultStreams.successData(uploadRegisterImagesStream).u(),
        registerPostStream
    ).A(
        hasTextStream,
        canSubmitStream,
        events.ofType(ZenreRexWriteEvent.SubmitClicked::class.java),
        io.reactivex.rxjava3.functions.Function4 { images: List<ImageResponse>, text: String, template: TemplateItem, event: ZenreRexWriteEvent.SubmitClicked ->
            // 본문에 남아 있는 멘션만 전송
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            // The element order here must match the destructuring in the next lambda: images,
            // template, text, mentions.
            Quadruple(images, template, text, mentions)
        }
    ).x(io.reactivex.rxjava3.functions.Function { (images, template, text, mentions): Quadruple<List<ImageResponse>, TemplateItem, String, List<Post.Mention>> ->
        zenreRexRepository.requestRegisterPost(text, Hashtags.extract(text), template.templateId, images, mentions)
    }).u()

    /**
     * The image list, taken after upload or straight from already-uploaded items, is paired with
     * the loaded post. The post supplies the id and the values for the no-change check below.
     */
    val requestUpdatePostStream = a.a_2.x(
        io.reactivex.rxjava3.core.Observable.n(
            modifiedImagesStream,
            
                ObservableStreams.latestFrom(modifyWithoutUploadStream, isTextEmptyStream).map(io.reactivex.rxjava3.functions.Function { images: List<ImageItem> -> images.mapNotNull { it.image } })
        ),
        textStream
    ).A(
        hasTextStream,
        canSubmitStream,
        events.ofType(ZenreRexWriteEvent.SubmitClicked::class.java),
        io.reactivex.rxjava3.functions.Function4 { request: Pair<List<ImageResponse>, Post>, text: String, template: TemplateItem, event: ZenreRexWriteEvent.SubmitClicked ->
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            // Same order as the register path, except that the first element is the (images, post)
            // pair.
            Quadruple(request, template, text, mentions)
        }
    ).x(io.reactivex.rxjava3.functions.Function { (request, template, text, mentions): Quadruple<Pair<List<ImageResponse>, Post>, TemplateItem, String, List<Post.Mention>> ->
        val post = request.second
        // templateId comes from the current selection; postTemplateId below comes from the post as
        // loaded.
        val templateId = template.templateId
        val images = request.first
        val postTemplate = post.template
        // A post without a template is compared as -1L, so it matches only a selection whose
        // templateId is -1L.
        val postTemplateId = postTemplate?.id ?: -1L
        // 변경 사항이 없으면 요청하지 않음
        if (post.body == text && postTemplateId == templateId && post.images == images) {
            // With no change in body, template id or image list, this emits a success without
            // calling the server, so completion and finish handling downstream still run.
            io.reactivex.rxjava3.core.Observable.m(ResponseResult.Success(Unit))
        } else {
            // Hashtags are re-extracted from the full text on every update, so tags removed from
            // the body are not sent.
            zenreRexRepository.requestUpdatePost(
                request.second.id,
                text,
                Hashtags.extract(text),
                template.templateId,
                images,
                mentions
            )
        }
    }).u()

    /**
     * Bad-word errors are split from all other errors, so that case gets its own message. Upload
     * failures join the general error path, but only register and update can raise the bad-word
     * message.
     */
    override fun toastEffects(): io.reactivex.rxjava3.core.Observable<Effect.Toast> {
        // The image-limit message is checked against the current image list when the camera is
        // clicked.
        val messages = io.reactivex.rxjava3.core.Observable.q(
            
                ObservableStreams.latestFrom(events.ofType(ZenreRexWriteEvent.CameraClicked::class.java), isTextEmptyStream).filter(ag.m0_2.c).map(ImageLimitMessage(this)),
            
                ResponseResultStreams.errorsExcluding(
                    io.reactivex.rxjava3.core.Observable.q(requestRegisterPostStream, requestUpdatePostStream, uploadRegisterImagesStream, uploadModifyImagesStream),
                    VellenorServerError.POST_BAD_WORD
                ).map(ag.j0_2.i),
            
                ResponseResultStreams.errorOf(
                    io.reactivex.rxjava3.core.Observable.q(requestRegisterPostStream, requestUpdatePostStream),
                    VellenorServerError.POST_BAD_WORD
                ).map(c2_2.b)
        )
        return messages.map(io.reactivex.rxjava3.functions.Function { message: String -> androidx.fragment.app.i0_2.e(message, "it", message) })
    }

    override fun initialize() {
        // The base setup runs before these bindings are added.
        super.initialize()
        // Back is raised either from a click or from the validity check. After a successful
        // update, it is raised only when the current screen is ZenreRex.Detail.
        bind(
            io.reactivex.rxjava3.core.Observable.q(
                
                    io.reactivex.rxjava3.core.Observable.q(
                        isValidStream.filter(ag.e0_2.h),
                        events.ofType(ZenreRexWriteEvent.BackClicked::class.java)
                    ).map(BackNavigationMapper.INSTANCE),
                
                    ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen)
                        .ofType(Screen.ZenreRex.Detail::class.java).map(UpdateBackNavigationMapper.INSTANCE)
            ),
            backCaseEvents
        )
        // Gallery and camera navigation, whether from clicks or from the screen's opening mode,
        // carry the current image list.
        bind(
            
                a.a_2.x(
                    io.reactivex.rxjava3.core.Observable.q(
                        events.ofType(ZenreRexWriteEvent.GalleryClicked::class.java).map(GalleryClickMapper.INSTANCE),
                        events.ofType(ZenreRexWriteEvent.CameraClicked::class.java).map(CameraClickMapper.INSTANCE),
                        
                            screens.ofType(Screen.ZenreRexWrite::class.java).hide().filter(GalleryModeFilter.INSTANCE).map(GalleryModeMapper.INSTANCE),
                        
                            screens.ofType(Screen.ZenreRexWrite::class.java).hide().filter(CameraModeFilter.INSTANCE).map(CameraModeMapper.INSTANCE)
                    ),
                    isTextEmptyStream
                ).map(GalleryNavigationMapper.INSTANCE),
            activityEvents
        )
        // Every change to the image list goes through here, including loads, gallery picks,
        // removals and the reset for a new post.
        bind(isTextEmptyStream.map(ImagesStateMapper.INSTANCE), titleState)
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    imageReadyStream,
                    a.a_2.x(canSubmitStream, imageReadyStream).map(TemplateListMapper.INSTANCE)
                ).map(TemplatesStateMapper.INSTANCE),
            submitEnabledState
        )
        // The selected template also resets to Empty whenever images are picked or the text grows
        // past 50 characters.
        bind(canSubmitStream.map(SelectedTemplateStateMapper.INSTANCE), textState)
        bind(events.ofType(ZenreRexWriteEvent.TemplateButtonClicked::class.java).map(TemplateButtonStateMapper.INSTANCE), mentionState)
        bind(hasTextStream.map(TextStateMapper.INSTANCE), imageState)
        // Modify mode is true for any screen id other than -1L.
        bind(mentionsStreamInternal.map(ModifyModeStateMapper.INSTANCE), modifyState)
        bind(isTextNotBlankStream.map(TextFilledStateMapper.INSTANCE).distinctUntilChanged(), postBodyState)
        bind(isValidStream.filter(tv.k_2.c).map(SubmitReadyStateMapper.INSTANCE), uploadStatusState)
        // Completion after an update carries the loaded post; completion after a register comes
        // from the register result alone.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    
                        ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), textStream).map(UpdateCompletedMapper.INSTANCE),
                    ResponseResultStreams.successData(requestRegisterPostStream).map(ag.i0_2.h)
                ).map(PostCompletedStateMapper.INSTANCE),
            loadingState
        )
        // Content is set from a loaded post, or after a gallery pick. For a pick, it combines the
        // current text with the latest panel state.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    textStream.map(LoadedPostContentMapper.INSTANCE),
                    
                        ObservableStreams.withLatestValue(
                            ObservableStreams.latestFrom(activityResults.ofType(ActivityResult.Gallery::class.java), hasTextStream),
                            resultState
                        ).map(GalleryPickedContentMapper.INSTANCE)
                ).map(ContentStateMapper.INSTANCE),
            textClearState
        )
        bind(textStream.map(LoadedPostStateMapper.INSTANCE), hashtagClearState)
        bind(hashtagStream.map(InitialTextStateMapper.INSTANCE), suggestionState)
        bind(
            
                io.reactivex.rxjava3.core.Observable.d(
                    events.ofType(ZenreRexWriteEvent.TemplateButtonClicked::class.java),
                    canSubmitStream,
                    TemplateScrollCombiner.INSTANCE
                ).h(100L, TimeUnit.MILLISECONDS).map(TemplateScrollStateMapper.INSTANCE),
            imageEmptyState
        )
        bind(popularTagStream.map(HashtagQueryStateMapper.INSTANCE), popularTagsState)
        // There are three sources: popular tags, searched tags (skipping input in the first
        // second), and an empty result.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    
                        
                            ResponseResultStreams.successData(popularTagStream.filter(ag.MutableLiveData.i).x(PopularTagsSearch(this))).map(ag.h0_2.k).map(PopularTagsMapper(this)),
                    
                        
                            ResponseResultStreams.successData(
                                
                                    // 첫 1초 동안의 입력은 검색하지 않음
                                    ru.g0_2(popularTagStream, ru.m0_2(1L, TimeUnit.SECONDS, cv.a_2.b)).filter(ag.l0_2.p).x(SearchedTagsSearch(this))
                            ).map(x9.f_2.c).map(SearchedTagsMapper(this)),
                    popularTagStream.filter(ag.k0_2.k).map(EmptyTagsMapper.INSTANCE)
                ).map(TagSuggestionsStateMapper.INSTANCE),
            searchedTagsState
        )
        bind(searchTagStream.map(MentionQueryStateMapper.INSTANCE), deleteState)
        // Mention suggestions reset each time a ZenreRexWrite screen is emitted, so an old list
        // does not carry over.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    mentionResultsStream,
                    screens.ofType(Screen.ZenreRexWrite::class.java).hide().map(MentionSuggestionsResetMapper.INSTANCE)
                ).map(MentionSuggestionsStateMapper.INSTANCE),
            templateState
        )
        bind(
            a.a_2.x(events.ofType(ZenreRexWriteEvent.TagClicked::class.java), popularTagStream).map(TagInsertStateMapper.INSTANCE),
            templateSelectState
        )
        // Finish follows any register success. After an update, it follows only when the current
        // screen passes the filter, and it carries the loaded post.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    ResponseResultStreams.successData(requestRegisterPostStream).map(a0.g0_2.l),
                    
                        ObservableStreams.latestFrom(
                            
                                ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen).filter(ag.LiveData.y),
                            textStream
                        ).map(UpdateFinishMapper.INSTANCE)
                ).map(FinishNavigationMapper.INSTANCE),
            navigationEvents
        )
        // This fires only for submits with no images, because registerPostStream emits only in
        // that case.
        bind(registerPostStream.map(RegisterTrackingMapper(this)), toastState)
        bind(showKeyboardEffects(), showKeyboardEffect)
        bind(
            ObservableStreams.throttled(events.ofType(ZenreRexWriteEvent.LayoutChanged::class.java)).u().map(LayoutStateMapper.INSTANCE),
            keywordState
        )
        // The panel state is derived from the screen opening, layout and panel changes, and a
        // loaded post. Two of these sources read this same state back.
        bind(
            
                io.reactivex.rxjava3.core.Observable.p(
                    
                        screens.ofType(Screen.ZenreRexWrite::class.java).hide().filter(PanelScreenFilter.INSTANCE).map(PanelScreenMapper.INSTANCE),
                    
                        ObservableStreams.withLatestValue(
                            ObservableStreams.throttled(events.ofType(ZenreRexWriteEvent.LayoutChanged::class.java)).u(),
                            resultState
                        ).map(LayoutPanelMapper.INSTANCE),
                    
                        ObservableStreams.withLatestValue(events.ofType(ZenreRexWriteEvent.PanelChanged::class.java).u(), resultState).map(PanelChangedMapper.INSTANCE),
                    textStream.map(LoadedPostPanelMapper.INSTANCE)
                ).map(PanelStateMapper.INSTANCE),
            resultState
        )
        // The overlay follows mention results, panel closing and template button clicks that pass
        // the filter.
        bind(
            
                io.reactivex.rxjava3.core.Observable.q(
                    mentionResultsStream.map(ag.r1_2.d),
                    events.ofType(ZenreRexWriteEvent.PanelClosed::class.java).map(PanelClosedMapper.INSTANCE),
                    
                        events.ofType(ZenreRexWriteEvent.TemplateButtonClicked::class.java).filter(TemplateButtonFilter.INSTANCE).map(TemplateButtonOverlayMapper.INSTANCE)
                ).map(OverlayStateMapper.INSTANCE),
            mentionsStream
        )
    }

    /**
     * Only new-post submits are logged, since registerRequestStream excludes modify mode.
     */
    override fun submitClickLogs(): io.reactivex.rxjava3.core.Observable<SubmitClickLog> {
        return registerRequestStream.map(SubmitClickLogMapper.INSTANCE)
    }

    /**
     * Like the click log, this counts only new-post submits.
     */
    override fun submitClickEvents(): io.reactivex.rxjava3.core.Observable<SubmitClickEvent> {
        return registerRequestStream.map(SubmitClickEventMapper.INSTANCE)
    }

    /**
     * Register success feeds two logs. Submit logs also carry the images, template and editor
     * state at the time of the click. Updates are not logged here.
     */
    override fun postResultLogs(): io.reactivex.rxjava3.core.Observable<PostResultLog> {
        return io.reactivex.rxjava3.core.Observable.q(
            ResponseResultStreams.successData(requestRegisterPostStream).map(RegisterPostLogMapper.INSTANCE),
            ResponseResultStreams.successData(requestRegisterPostStream).map(RegisterPostResultMapper.INSTANCE),
            
                registerRequestStream.A(
                    isTextEmptyStream,
                    canSubmitStream,
                    currentScreen.ofType(Screen.PostEditor.State::class.java),
                    ag.b0_2()
                ).map(SubmitResultLogMapper.INSTANCE)
        )
    }

    /**
     * Template logs cover new-post submits only, with the images and template current at submit
     * time.
     */
    override fun templateSubmitLogs(): io.reactivex.rxjava3.core.Observable<TemplateSubmitLog> {
        return 
            registerRequestStream.A(
                isTextEmptyStream,
                canSubmitStream,
                currentScreen.ofType(Screen.PostEditor.State::class.java),
                a.a_2()
            ).map(TemplateSubmitLogMapper.INSTANCE)
    }

    /**
     * The keyboard opens after any gallery result, or when the screen opens in TEXT mode.
     */
    override fun showKeyboardEffects(): io.reactivex.rxjava3.core.Observable<Effect.ShowKeyboard> {
        return 
            io.reactivex.rxjava3.core.Observable.q(
                activityResults.ofType(ActivityResult.Gallery::class.java),
                
                    screens.ofType(Screen.ZenreRexWrite::class.java).hide().filter(io.reactivex.rxjava3.functions.Predicate { screen: Screen.ZenreRexWrite -> screen.mode == Screen.ZenreRexWrite.Mode.TEXT })
            ).map(io.reactivex.rxjava3.functions.Function { _: Serializable -> Effect.ShowKeyboard() })
    }
}
