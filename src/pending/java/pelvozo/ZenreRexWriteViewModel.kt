package pelvozo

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
    val titleState = androidx.lifecycle.f0_2<ZenreRexWriteState.Images>()

    val submitEnabledState = androidx.lifecycle.f0_2<ZenreRexWriteState.Templates>()

    val textState = androidx.lifecycle.f0_2<ZenreRexWriteState.SelectedTemplate>()

    val mentionState = androidx.lifecycle.f0_2<ZenreRexWriteState.TemplateButton>()

    val imageState = androidx.lifecycle.f0_2<ZenreRexWriteState.Text>()

    val popularTagsState = androidx.lifecycle.f0_2<ZenreRexWriteState.HashtagQuery>()

    val searchedTagsState = androidx.lifecycle.f0_2<ZenreRexWriteState.TagSuggestions>()

    val deleteState = androidx.lifecycle.f0_2<ZenreRexWriteState.MentionQuery>()

    val templateState = androidx.lifecycle.f0_2<ZenreRexWriteState.MentionSuggestions>()

    val modifyState = rr.c_2<ZenreRexWriteState.ModifyMode>()

    val postBodyState = androidx.lifecycle.f0_2<ZenreRexWriteState.TextFilled>()

    val uploadStatusState = rr.c_2<ZenreRexWriteState.SubmitReady>()

    val loadingState = rr.c_2<ZenreRexWriteState.PostCompleted>()

    val textClearState = androidx.lifecycle.f0_2<ZenreRexWriteState.Content>()

    val hashtagClearState = rr.c_2<ZenreRexWriteState.LoadedPost>()

    val suggestionState = rr.c_2<ZenreRexWriteState.InitialText>()

    val imageEmptyState = rr.c_2<ZenreRexWriteState.TemplateScroll>()

    val templateSelectState = rr.c_2<ZenreRexWriteState.TagInsert>()

    val navigationEvents = rr.c_2<Navigation.Finish>()

    val toastState = rr.c_2<Unit>()

    val keywordState = androidx.lifecycle.f0_2<ZenreRexWriteState.Layout>()

    /**
     * This state is read back by its own producers and by content handling after a gallery pick,
     * so each update builds on the previous one.
     */
    val resultState = androidx.lifecycle.f0_2<ZenreRexWriteState.Panel>()

    val mentionsStream = androidx.lifecycle.f0_2<ZenreRexWriteState.Overlay>()

    // 기존 게시글 수정 여부
    val mentionsStreamInternal = ru.x_2(
        ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)),
        iu.i_2 { screen: Screen.ZenreRexWrite -> screen.id != -1L }
    )

    /**
     * A post is fetched only for ids above -1L; -1L marks a new post.
     */
    val textStream = ResponseResultStreams.successData(
        ru.m_2(
            ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)),
            iu.j_2 { screen: Screen.ZenreRexWrite -> screen.id > -1L }
        ).x(iu.i_2 { screen: Screen.ZenreRexWrite -> zenreRexRepository.requestFetchZenreRexPost(screen.id) })
    ).u()

    /**
     * Initial text is applied only to a new post (id -1L), and comes from the editor's Initial
     * state.
     */
    val hashtagStream = ru.x_2(
        ru.m_2(
            a.a_2.x(
                ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)),
                currentScreen.s(Screen.PostEditor.State.Initial::class.java)
            ),
            iu.j_2 { (screen, _): Pair<Screen.ZenreRexWrite, Screen.PostEditor.State.Initial> -> screen.id == -1L }
        ),
        iu.i_2 { (_, initial): Pair<Screen.ZenreRexWrite, Screen.PostEditor.State.Initial> -> initial.text }
    ).u()

    /**
     * Starting with "" gives combiners a text value before the first edit.
     */
    val hasTextStream = ObservableStreams.startWithItem(
        ru.x_2(
            events.s(ZenreRexWriteEvent.TextChanged::class.java),
            iu.i_2 { event: ZenreRexWriteEvent.TextChanged -> event.text }
        ),
        ""
    )

    // 커서 앞 텍스트에서 입력 중인 해시태그
    val popularTagStream = ru.h_2(
        ru.x_2(
            ObservableStreams.startWithItem(
                ru.x_2(
                    events.s(ZenreRexWriteEvent.TextChanged::class.java),
                    iu.i_2 { event: ZenreRexWriteEvent.TextChanged -> bw.r.K0(event.cursor, event.text) }
                ),
                ""
            ),
            iu.i_2 { text: String -> TextQuery.currentToken(text, "#", Regex("(?:^|\\s|\$)#[\\p{L}0-9_-]{1,50}")) }
        )
    )

    // 커서 앞 텍스트에서 입력 중인 멘션
    val searchTagStream = ru.h_2(
        ru.x_2(
            ru.x_2(
                events.s(ZenreRexWriteEvent.TextChanged::class.java),
                iu.i_2 { event: ZenreRexWriteEvent.TextChanged -> bw.r.K0(event.cursor, event.text) }
            ),
            iu.i_2 { text: String ->
                TextQuery.currentToken(text, "@", Regex("@[\u3131-\u314e|\uac00-\ud7a3|a-z|A-Z|0-9|]{1,15}"))
            }
        ).h(300L, TimeUnit.MILLISECONDS)
    )

    // 선택된 이미지 목록
    val isTextEmptyStream = gu.j_2.q(
        ru.x_2(
            ru.m_2(
                activityResults.s(ActivityResult.Gallery::class.java),
                iu.j_2 { result: ActivityResult.Gallery -> result.data.images.isNotEmpty() }
            ),
            iu.i_2 { result: ActivityResult.Gallery -> result.data.images.map { image -> ImageItem(image) } }
        ),
        ru.x_2(
            ru.m_2(
                ObservableStreams.latestFrom(ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)), mentionsStreamInternal),
                iu.j_2 { isModify: Boolean -> !isModify }
            ),
            iu.i_2 { _: Boolean -> emptyList<ImageItem>() }
        ),
        ru.x_2(
            textStream,
            iu.i_2 { post: Post ->
                post.images.map { imageResponse -> ImageItem(GalleryImage(imageResponse.imageUrl, imageResponse = imageResponse)) }
            }
        ),
        ru.x_2(
            ObservableStreams.withLatestValue(events.s(ZenreRexWriteEvent.ImageRemoved::class.java), titleState),
            iu.i_2 { (event, state): Pair<ZenreRexWriteEvent.ImageRemoved, ZenreRexWriteState.Images> ->
                val images = state.images.toMutableList()
                // This works on a copy of the current Images state, so the state object itself is
                // not changed. Every entry matching the removed image is dropped.
                images.removeIf(ImageMatcherPredicate(SameImageMatcher(event.image)))
                images
            }
        )
    ).u()

    /**
     * Whitespace-only text counts as empty, so "   " gives false.
     */
    val isTextNotBlankStream = ru.x_2(hasTextStream, iu.i_2 { text: String -> text.trim().length > 0 })

    /**
     * This is recomputed on ContentChanged. A post is valid with non-blank text or at least one
     * image, so an images-only post passes.
     */
    val isValidStream = ru.x_2(
        a.a_2.y(events.s(ZenreRexWriteEvent.ContentChanged::class.java), hasTextStream, isTextEmptyStream),
        iu.i_2 { (_, text, selectedImages): Triple<ZenreRexWriteEvent.ContentChanged, String, List<ImageItem>> ->
            text.trim().length > 0 || selectedImages.isNotEmpty()
        }
    )

    // 템플릿 목록 (맨 앞은 템플릿 없음)
    val imageReadyStream = ru.x_2(
        a.a_2.x(
            ResponseResultStreams.successData(
                ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java))
                    .x(iu.i_2 { _: Screen.ZenreRexWrite -> zenreRexRepository.requestFetchPostTemplates() })
            ),
            ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java))
        ),
        iu.i_2 { (templates, screen): Pair<List<ZenreRexPostTemplateResponse>, Screen.ZenreRexWrite> ->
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
        }
    ).u()

    // 현재 선택된 템플릿
    val canSubmitStream = ru.x_2(
        gu.j_2.q(
            ru.x_2(
                textStream,
                iu.i_2 { post: Post ->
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
                }
            ),
            ru.x_2(
                imageReadyStream,
                iu.i_2 { items: List<TemplateItem> -> items.firstOrNull { it.isSelected } ?: TemplateItem.Empty(0) }
            ),
            ru.x_2(
                ru.m_2(isTextEmptyStream, iu.j_2 { images: List<ImageItem> -> images.isNotEmpty() }),
                iu.i_2 { _: List<ImageItem> -> TemplateItem.Empty(0) }
            ),
            ru.x_2(
                ru.m_2(hasTextStream, iu.j_2 { text: String -> text.length > 50 }),
                iu.i_2 { _: String -> TemplateItem.Empty(0) }
            ),
            ru.x_2(
                a.a_2.x(events.s(ZenreRexWriteEvent.TemplateSelected::class.java), imageReadyStream),
                TemplateSelectionMapper.INSTANCE
            )
        ),
        iu.i_2 { item: TemplateItem -> item }
    )

    /**
     * "@" alone shows the guide, an empty query clears the list, and anything longer shows search
     * results paired with the query that produced them.
     */
    val mentionResultsStream = gu.j_2.q(
        ru.x_2(
            ru.m_2(searchTagStream, iu.j_2 { query: String -> query == "@" }),
            iu.i_2 { _: String -> listOf(MentionSuggestion.Guide) }
        ),
        ru.x_2(
            ru.m_2(searchTagStream, iu.j_2 { query: String -> query.length == 0 }),
            iu.i_2 { _: String -> emptyList<MentionSuggestion>() }
        ),
        ru.x_2(
            a.a_2.x(
                ResponseResultStreams.successData(ru.m_2(searchTagStream, ag.c1_2.c).x(MentionSearch(this))),
                searchTagStream
            ),
            MentionResultMapper.INSTANCE
        )
    ).u()

    // 새 게시글 등록 요청
    val registerRequestStream = ru.m_2(
        a.a_2.y(
            events.s(ZenreRexWriteEvent.SubmitClicked::class.java).y(10000L, TimeUnit.MILLISECONDS),
            isTextNotBlankStream,
            mentionsStreamInternal
        ),
        iu.j_2 { (_, valid, isModify): Triple<ZenreRexWriteEvent.SubmitClicked, Boolean, Boolean> -> valid && !isModify }
    )

    /**
     * A new post with no images gets an empty ImageResponse list, so registration does not wait on
     * an upload.
     */
    val registerPostStream = ru.x_2(
        ru.m_2(
            ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream),
            iu.j_2 { images: List<ImageItem> -> images.isEmpty() }
        ),
        iu.i_2 { _: List<ImageItem> -> emptyList<ImageResponse>() }
    )

    // 기존 게시글 수정 요청
    private val modifyRequestStream = ru.m_2(
        a.a_2.y(
            events.s(ZenreRexWriteEvent.SubmitClicked::class.java).y(10000L, TimeUnit.MILLISECONDS),
            isTextNotBlankStream,
            mentionsStreamInternal
        ),
        iu.j_2 { (_, valid, isModify): Triple<ZenreRexWriteEvent.SubmitClicked, Boolean, Boolean> -> valid && isModify }
    )

    /**
     * Items whose image is null still need uploading; the others already carry an ImageResponse.
     */
    private val notUploadedImagesStream = ru.x_2(
        isTextEmptyStream,
        iu.i_2 { images: List<ImageItem> -> images.filter { it.image == null } }
    ).u()

    /**
     * Modify path with nothing pending: no upload request is made.
     */
    private val modifyWithoutUploadStream = ru.m_2(
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream),
        iu.j_2 { images: List<ImageItem> -> images.isEmpty() }
    )

    /**
     * Modify path with pending images: only the images without an ImageResponse are uploaded, by
     * their data URL.
     */
    val uploadModifyImagesStream = ru.m_2(
        ObservableStreams.latestFrom(modifyRequestStream, notUploadedImagesStream),
        iu.j_2 { images: List<ImageItem> -> images.isNotEmpty() }
    ).x(iu.i_2 { selectedImages: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(selectedImages.filter { it.image == null }.map { it.data.url })
    }).u()

    /**
     * Fills upload results, in order, into the images that still have no image. This relies on the
     * upload response order matching the request order, which is built from the same null-image
     * filter. For example, with [A(has image), B(null), C(null)] and responses [rB, rC], the
     * result is [A.image, rB, rC]. If there are fewer responses than pending images,
     * uploadedImages[index] throws IndexOutOfBoundsException.
     */
    private val modifiedImagesStream = ru.x_2(
        a.a_2.x(ResponseResultStreams.successData(uploadModifyImagesStream), isTextEmptyStream),
        iu.i_2 { (uploadedImages, selectedImages): Pair<List<ImageResponse>, List<ImageItem>> ->
            val images = selectedImages.toMutableList()
            // 업로드된 응답을 아직 업로드되지 않은 이미지에 순서대로 채움
            images.filter { it.image == null }.mapIndexed { index, item ->
                images.set(images.indexOf(item), ImageItem(item.data, uploadedImages[index], item.itemId))
            }
            // Any item still without an image after filling is dropped here rather than sent.
            images.mapNotNull { it.image }
        }
    )

    /**
     * For a new post, every selected image is uploaded by URL, whatever its image field holds.
     */
    val uploadRegisterImagesStream = ru.m_2(
        ObservableStreams.latestFrom(registerRequestStream, isTextEmptyStream),
        iu.j_2 { images: List<ImageItem> -> images.isNotEmpty() }
    ).x(iu.i_2 { images: List<ImageItem> ->
        zenreRexRepository.requestUploadImages(images.map { it.data.url })
    }).u()

    /**
     * Exactly one source emits per submit. Uploaded images come through when any are selected, and
     * registerPostStream's empty list comes through when none are. The text, template and mentions
     * are taken as of that moment.
     */
    val requestRegisterPostStream = gu.j_2.n(
        ResponseResultStreams.successData(uploadRegisterImagesStream).u(),
        registerPostStream
    ).A(
        hasTextStream,
        canSubmitStream,
        events.s(ZenreRexWriteEvent.SubmitClicked::class.java),
        iu.f_2 { images: List<ImageResponse>, text: String, template: TemplateItem, event: ZenreRexWriteEvent.SubmitClicked ->
            // 본문에 남아 있는 멘션만 전송
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            // The element order here must match the destructuring in the next lambda: images,
            // template, text, mentions.
            Quadruple(images, template, text, mentions)
        }
    ).x(iu.i_2 { (images, template, text, mentions): Quadruple<List<ImageResponse>, TemplateItem, String, List<Post.Mention>> ->
        zenreRexRepository.requestRegisterPost(text, Hashtags.extract(text), template.templateId, images, mentions)
    }).u()

    /**
     * The image list, taken after upload or straight from already-uploaded items, is paired with
     * the loaded post. The post supplies the id and the values for the no-change check below.
     */
    val requestUpdatePostStream = a.a_2.x(
        gu.j_2.n(
            modifiedImagesStream,
            ru.x_2(
                ObservableStreams.latestFrom(modifyWithoutUploadStream, isTextEmptyStream),
                iu.i_2 { images: List<ImageItem> -> images.mapNotNull { it.image } }
            )
        ),
        textStream
    ).A(
        hasTextStream,
        canSubmitStream,
        events.s(ZenreRexWriteEvent.SubmitClicked::class.java),
        iu.f_2 { request: Pair<List<ImageResponse>, Post>, text: String, template: TemplateItem, event: ZenreRexWriteEvent.SubmitClicked ->
            val mentions = event.mentions
                .filter { text.contains(it.nickname) }
                .map { Post.Mention(it.id, it.nickname) }
            // Same order as the register path, except that the first element is the (images, post)
            // pair.
            Quadruple(request, template, text, mentions)
        }
    ).x(iu.i_2 { (request, template, text, mentions): Quadruple<Pair<List<ImageResponse>, Post>, TemplateItem, String, List<Post.Mention>> ->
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
            gu.j_2.m(ResponseResult.Success(Unit))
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
    override fun toastEffects(): gu.j_2<Effect.Toast> {
        // The image-limit message is checked against the current image list when the camera is
        // clicked.
        val messages = gu.j_2.q(
            ru.x_2(
                ru.m_2(ObservableStreams.latestFrom(events.s(ZenreRexWriteEvent.CameraClicked::class.java), isTextEmptyStream), ag.m0_2.c),
                ImageLimitMessage(this)
            ),
            ru.x_2(
                ResponseResultStreams.errorsExcluding(
                    gu.j_2.q(requestRegisterPostStream, requestUpdatePostStream, uploadRegisterImagesStream, uploadModifyImagesStream),
                    VellenorServerError.POST_BAD_WORD
                ),
                ag.j0_2.i
            ),
            ru.x_2(
                ResponseResultStreams.errorOf(
                    gu.j_2.q(requestRegisterPostStream, requestUpdatePostStream),
                    VellenorServerError.POST_BAD_WORD
                ),
                c2_2.b
            )
        )
        return ru.x_2(messages, iu.i_2 { message: String -> androidx.fragment.app.i0_2.e(message, "it", message) })
    }

    override fun initialize() {
        // The base setup runs before these bindings are added.
        super.initialize()
        // Back is raised either from a click or from the validity check. After a successful
        // update, it is raised only when the current screen is ZenreRex.Detail.
        bind(
            gu.j_2.q(
                ru.x_2(
                    gu.j_2.q(
                        ru.m_2(isValidStream, ag.e0_2.h),
                        events.s(ZenreRexWriteEvent.BackClicked::class.java)
                    ),
                    BackNavigationMapper.INSTANCE
                ),
                ru.x_2(
                    ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen)
                        .s(Screen.ZenreRex.Detail::class.java),
                    UpdateBackNavigationMapper.INSTANCE
                )
            ),
            backCaseEvents
        )
        // Gallery and camera navigation, whether from clicks or from the screen's opening mode,
        // carry the current image list.
        bind(
            ru.x_2(
                a.a_2.x(
                    gu.j_2.q(
                        ru.x_2(events.s(ZenreRexWriteEvent.GalleryClicked::class.java), GalleryClickMapper.INSTANCE),
                        ru.x_2(events.s(ZenreRexWriteEvent.CameraClicked::class.java), CameraClickMapper.INSTANCE),
                        ru.x_2(
                            ru.m_2(ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)), GalleryModeFilter.INSTANCE),
                            GalleryModeMapper.INSTANCE
                        ),
                        ru.x_2(
                            ru.m_2(ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)), CameraModeFilter.INSTANCE),
                            CameraModeMapper.INSTANCE
                        )
                    ),
                    isTextEmptyStream
                ),
                GalleryNavigationMapper.INSTANCE
            ),
            activityEvents
        )
        // Every change to the image list goes through here, including loads, gallery picks,
        // removals and the reset for a new post.
        bind(ru.x_2(isTextEmptyStream, ImagesStateMapper.INSTANCE), titleState)
        bind(
            ru.x_2(
                gu.j_2.q(
                    imageReadyStream,
                    ru.x_2(a.a_2.x(canSubmitStream, imageReadyStream), TemplateListMapper.INSTANCE)
                ),
                TemplatesStateMapper.INSTANCE
            ),
            submitEnabledState
        )
        // The selected template also resets to Empty whenever images are picked or the text grows
        // past 50 characters.
        bind(ru.x_2(canSubmitStream, SelectedTemplateStateMapper.INSTANCE), textState)
        bind(ru.x_2(events.s(ZenreRexWriteEvent.TemplateButtonClicked::class.java), TemplateButtonStateMapper.INSTANCE), mentionState)
        bind(ru.x_2(hasTextStream, TextStateMapper.INSTANCE), imageState)
        // Modify mode is true for any screen id other than -1L.
        bind(ru.x_2(mentionsStreamInternal, ModifyModeStateMapper.INSTANCE), modifyState)
        bind(ru.h_2(ru.x_2(isTextNotBlankStream, TextFilledStateMapper.INSTANCE)), postBodyState)
        bind(ru.x_2(ru.m_2(isValidStream, tv.k_2.c), SubmitReadyStateMapper.INSTANCE), uploadStatusState)
        // Completion after an update carries the loaded post; completion after a register comes
        // from the register result alone.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(
                        ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), textStream),
                        UpdateCompletedMapper.INSTANCE
                    ),
                    ru.x_2(ResponseResultStreams.successData(requestRegisterPostStream), ag.i0_2.h)
                ),
                PostCompletedStateMapper.INSTANCE
            ),
            loadingState
        )
        // Content is set from a loaded post, or after a gallery pick. For a pick, it combines the
        // current text with the latest panel state.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(textStream, LoadedPostContentMapper.INSTANCE),
                    ru.x_2(
                        ObservableStreams.withLatestValue(
                            ObservableStreams.latestFrom(activityResults.s(ActivityResult.Gallery::class.java), hasTextStream),
                            resultState
                        ),
                        GalleryPickedContentMapper.INSTANCE
                    )
                ),
                ContentStateMapper.INSTANCE
            ),
            textClearState
        )
        bind(ru.x_2(textStream, LoadedPostStateMapper.INSTANCE), hashtagClearState)
        bind(ru.x_2(hashtagStream, InitialTextStateMapper.INSTANCE), suggestionState)
        bind(
            ru.x_2(
                gu.j_2.d(
                    events.s(ZenreRexWriteEvent.TemplateButtonClicked::class.java),
                    canSubmitStream,
                    TemplateScrollCombiner.INSTANCE
                ).h(100L, TimeUnit.MILLISECONDS),
                TemplateScrollStateMapper.INSTANCE
            ),
            imageEmptyState
        )
        bind(ru.x_2(popularTagStream, HashtagQueryStateMapper.INSTANCE), popularTagsState)
        // There are three sources: popular tags, searched tags (skipping input in the first
        // second), and an empty result.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(
                        ru.x_2(
                            ResponseResultStreams.successData(ru.m_2(popularTagStream, ag.f0_2.i).x(PopularTagsSearch(this))),
                            ag.h0_2.k
                        ),
                        PopularTagsMapper(this)
                    ),
                    ru.x_2(
                        ru.x_2(
                            ResponseResultStreams.successData(
                                ru.m_2(
                                    // 첫 1초 동안의 입력은 검색하지 않음
                                    ru.g0_2(popularTagStream, ru.m0_2(1L, TimeUnit.SECONDS, cv.a_2.b)),
                                    ag.l0_2.p
                                ).x(SearchedTagsSearch(this))
                            ),
                            x9.f_2.c
                        ),
                        SearchedTagsMapper(this)
                    ),
                    ru.x_2(ru.m_2(popularTagStream, ag.k0_2.k), EmptyTagsMapper.INSTANCE)
                ),
                TagSuggestionsStateMapper.INSTANCE
            ),
            searchedTagsState
        )
        bind(ru.x_2(searchTagStream, MentionQueryStateMapper.INSTANCE), deleteState)
        // Mention suggestions reset each time a ZenreRexWrite screen is emitted, so an old list
        // does not carry over.
        bind(
            ru.x_2(
                gu.j_2.q(
                    mentionResultsStream,
                    ru.x_2(ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)), MentionSuggestionsResetMapper.INSTANCE)
                ),
                MentionSuggestionsStateMapper.INSTANCE
            ),
            templateState
        )
        bind(
            ru.x_2(a.a_2.x(events.s(ZenreRexWriteEvent.TagClicked::class.java), popularTagStream), TagInsertStateMapper.INSTANCE),
            templateSelectState
        )
        // Finish follows any register success. After an update, it follows only when the current
        // screen passes the filter, and it carries the loaded post.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(ResponseResultStreams.successData(requestRegisterPostStream), a0.g0_2.l),
                    ru.x_2(
                        ObservableStreams.latestFrom(
                            ru.m_2(
                                ObservableStreams.latestFrom(ResponseResultStreams.successData(requestUpdatePostStream), currentScreen),
                                ag.d0_2.y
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
        // This fires only for submits with no images, because registerPostStream emits only in
        // that case.
        bind(ru.x_2(registerPostStream, RegisterTrackingMapper(this)), toastState)
        bind(showKeyboardEffects(), showKeyboardEffect)
        bind(
            ru.x_2(ObservableStreams.throttled(events.s(ZenreRexWriteEvent.LayoutChanged::class.java)).u(), LayoutStateMapper.INSTANCE),
            keywordState
        )
        // The panel state is derived from the screen opening, layout and panel changes, and a
        // loaded post. Two of these sources read this same state back.
        bind(
            ru.x_2(
                gu.j_2.p(
                    ru.x_2(
                        ru.m_2(ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)), PanelScreenFilter.INSTANCE),
                        PanelScreenMapper.INSTANCE
                    ),
                    ru.x_2(
                        ObservableStreams.withLatestValue(
                            ObservableStreams.throttled(events.s(ZenreRexWriteEvent.LayoutChanged::class.java)).u(),
                            resultState
                        ),
                        LayoutPanelMapper.INSTANCE
                    ),
                    ru.x_2(
                        ObservableStreams.withLatestValue(events.s(ZenreRexWriteEvent.PanelChanged::class.java).u(), resultState),
                        PanelChangedMapper.INSTANCE
                    ),
                    ru.x_2(textStream, LoadedPostPanelMapper.INSTANCE)
                ),
                PanelStateMapper.INSTANCE
            ),
            resultState
        )
        // The overlay follows mention results, panel closing and template button clicks that pass
        // the filter.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(mentionResultsStream, ag.r1_2.d),
                    ru.x_2(events.s(ZenreRexWriteEvent.PanelClosed::class.java), PanelClosedMapper.INSTANCE),
                    ru.x_2(
                        ru.m_2(events.s(ZenreRexWriteEvent.TemplateButtonClicked::class.java), TemplateButtonFilter.INSTANCE),
                        TemplateButtonOverlayMapper.INSTANCE
                    )
                ),
                OverlayStateMapper.INSTANCE
            ),
            mentionsStream
        )
    }

    /**
     * Only new-post submits are logged, since registerRequestStream excludes modify mode.
     */
    override fun submitClickLogs(): gu.j_2<SubmitClickLog> {
        return ru.x_2(registerRequestStream, SubmitClickLogMapper.INSTANCE)
    }

    /**
     * Like the click log, this counts only new-post submits.
     */
    override fun submitClickEvents(): gu.j_2<SubmitClickEvent> {
        return ru.x_2(registerRequestStream, SubmitClickEventMapper.INSTANCE)
    }

    /**
     * Register success feeds two logs. Submit logs also carry the images, template and editor
     * state at the time of the click. Updates are not logged here.
     */
    override fun postResultLogs(): gu.j_2<PostResultLog> {
        return gu.j_2.q(
            ru.x_2(ResponseResultStreams.successData(requestRegisterPostStream), RegisterPostLogMapper.INSTANCE),
            ru.x_2(ResponseResultStreams.successData(requestRegisterPostStream), RegisterPostResultMapper.INSTANCE),
            ru.x_2(
                registerRequestStream.A(
                    isTextEmptyStream,
                    canSubmitStream,
                    currentScreen.s(Screen.PostEditor.State::class.java),
                    ag.b0_2()
                ),
                SubmitResultLogMapper.INSTANCE
            )
        )
    }

    /**
     * Template logs cover new-post submits only, with the images and template current at submit
     * time.
     */
    override fun templateSubmitLogs(): gu.j_2<TemplateSubmitLog> {
        return ru.x_2(
            registerRequestStream.A(
                isTextEmptyStream,
                canSubmitStream,
                currentScreen.s(Screen.PostEditor.State::class.java),
                a.a_2()
            ),
            TemplateSubmitLogMapper.INSTANCE
        )
    }

    /**
     * The keyboard opens after any gallery result, or when the screen opens in TEXT mode.
     */
    override fun showKeyboardEffects(): gu.j_2<Effect.ShowKeyboard> {
        return ru.x_2(
            gu.j_2.q(
                activityResults.s(ActivityResult.Gallery::class.java),
                ru.m_2(
                    ru.j0_2(screens.s(Screen.ZenreRexWrite::class.java)),
                    iu.j_2 { screen: Screen.ZenreRexWrite -> screen.mode == Screen.ZenreRexWrite.Mode.TEXT }
                )
            ),
            iu.i_2 { _: Serializable -> Effect.ShowKeyboard() }
        )
    }
}
