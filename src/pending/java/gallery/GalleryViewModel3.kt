package gallery

import androidx.lifecycle.f0_2
import com.vellenor.R
import com.vellenor.data.local.entity.GalleryImage
import app.analytics4.UserEnvironmentSource
import app.nav.NavCommand
import nav.Screen
import app.nav.UiEvent
import app.resources.ResourceProvider
import rx.whenLatestFrom
import rx.withLatestFrom
import rx.withLatestValue
import util.SingleLiveEvent

/**
 * Selections are capped at 10 images. A list that grows past 10 is reported through
 * limitExceededStream instead of becoming the new selection.
 */
class GalleryViewModel3(
    val deviceDataStore: UserEnvironmentSource,
    val resourcesProvider: ResourceProvider
) : GalleryViewModel2() {

    val toolbarState = f0_2<GalleryState.ImagesState>()
    val selectionState = f0_2<GalleryState.AlbumsState>()
    val progressState = f0_2<GalleryState.ShowAlbumsState>()
    val imageListState = f0_2<GalleryState.SelectedImagesState>()
    val deleteEvent = SingleLiveEvent<GalleryState.ShowSettingButtonState>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val pickEvent = SingleLiveEvent<NavCommand.Back>()
    val albumState = f0_2<GalleryState.AlbumNameState>()
    val screenState = f0_2<GalleryState.MultipleSelectionState>()
    val selectedImageEvent = SingleLiveEvent<NavCommand.ImageSelected>()
    val bottomBarEvent = SingleLiveEvent<GalleryState.ShowBottomAppBarState>()
    val finishEvent = SingleLiveEvent<NavCommand.NavigateToHome>()

    /**
     * Each list that exceeded the limit is turned into a string by ExceededCountMapper and shown
     * as a toast.
     */
    override fun observeLoading(): gu.j_2<UiEvent.ShowToast> {
        val streams = arrayOf(
            ru.x_2(limitExceededStream, ExceededCountMapper(this))
        )
        return ru.x_2(gu.j_2.q(*streams), StringFormatter)
    }

    override fun initUseCase() {
        super.initUseCase()

        // Pairs the latest loaded gallery images with the latest selection, so a change to either
        // one re-emits the toolbar state.
        bind(
            ru.x_2(
                ru.x_2(
                    gu.j_2.d(imageLimitStream, combinedImagesStream, ImageSelectionCombiner),
                    MessagingTask
                ),
                SelectedImagesMapper
            ),
            toolbarState
        )

        // The boolean is dropped, so the same album list is re-emitted each time the album panel's
        // visibility changes.
        bind(
            ru.x_2(
                gu.j_2.d(albumItemsStream, actionEnabledStream) { albums: List<AlbumItem>, _: Boolean -> albums },
                ImagesToState
            ),
            selectionState
        )

        bind(
            ru.x_2(actionRelay.s(GalleryAction.AlbumClicked::class.java), AlbumSelectionMapper),
            albumState
        )

        // Feeds progressState, which actionEnabledStream reads back when the album title is
        // clicked.
        bind(ru.x_2(actionEnabledStream, ShowAlbumsMapper), progressState)

        // The latest list from either source wins. Both sources are built from imageListState, so
        // each add or delete starts from the previous result.
        bind(
            ru.x_2(
                gu.j_2.n(
                    addedImageStream,
                    ru.x_2(deletedImagesStream) { images: List<SelectedImageItem> -> images }
                ),
                ListStateMapper
            ),
            imageListState
        )

        // On the profile entry, clicking an image is a pick, not a toggle.
        bind(
            ru.x_2(
                actionRelay.s(GalleryAction.ImageClicked::class.java)
                    .whenLatestFrom(screenEvents.s(Screen.Gallery.FromProfile::class.java)),
                SelectedImageMapper
            ),
            deleteEvent
        )

        // The camera opens on request or once when the screen asks for it, while the selection has room left
        val cameraRequests = gu.j_2.q(
            actionRelay.s(GalleryAction.CameraClicked::class.java),
            ru.j0_2(ru.m_2(screenEvents.s(Screen.Gallery::class.java), ActiveScreenFilter))
        )
        // Checks the latest list from addedImageStream: 9 images lets the camera open, 10 blocks
        // it.
        val allowedCameraRequests = ru.m_2(cameraRequests.withLatestFrom(addedImageStream)) { pair: Pair<*, List<SelectedImageItem>> ->
            pair.second.size < 10
        }
        bind(
            ru.x_2(allowedCameraRequests) { _: Pair<*, List<SelectedImageItem>> -> Unit },
            navigationEvent
        )

        // Back and retry both attach the current selection before it is sent out as the pick
        // result.
        val closeRequests = gu.j_2.q(
            ru.x_2(actionRelay.s(GalleryAction.BackClicked::class.java), IdleStateMapper),
            ru.x_2(actionRelay.s(GalleryAction.RetryClicked::class.java), AlwaysTrueMapper)
        )
        bind(
            ru.x_2(
                ru.x_2(
                    ru.x_2(closeRequests.withLatestValue(imageListState), SelectedImagesExtractor),
                    SelectionResultMapper
                ),
                ConfirmClicked
            ),
            pickEvent
        )

        // Only on the profile entry: a picked or a captured image is forwarded as the single
        // chosen image.
        bind(
            ru.x_2(
                gu.j_2.q(
                    ru.x_2(pickedImageStream, EventImagesExtractor),
                    ru.x_2(capturedImageStream) { image: GalleryImage -> image }
                ),
                ImageToStateMapper
            ),
            selectedImageEvent
        )

        bind(
            ru.x_2(screenEvents.s(Screen.Gallery::class.java), EditStateMapper),
            screenState
        )

        bind(
            ru.x_2(
                gu.j_2.n(
                    actionRelay.s(GalleryAction.AlbumsClosed::class.java),
                    actionRelay.s(GalleryAction.AlbumsOpened::class.java)
                ),
                SettingButtonMapper
            ),
            bottomBarEvent
        )

        bind(
            ru.x_2(actionRelay.s(GalleryAction.ClearClicked::class.java), HomeNavigationMapper),
            finishEvent
        )
    }

    private object StringFormatter : iu.i_2<String, UiEvent.ShowToast> {
        override fun apply(it: String): UiEvent.ShowToast {
            return UiEvent.ShowToast(it)
        }
    }

    /**
     * Loads every device image on screen entry, on reload, or when the album named by
     * R.string.all_images is chosen. Any other album name loads only that album.
     */
    val imageLimitStream = ru.x_2(
        gu.j_2.q(
            gu.j_2.q(
                ru.j0_2(screenEvents.s(Screen.Gallery::class.java)),
                actionRelay.s(GalleryAction.ReloadImages::class.java),
                ru.m_2(actionRelay.s(GalleryAction.AlbumClicked::class.java)) { action: GalleryAction.AlbumClicked ->
                    action.albumName == resourcesProvider.getString(R.string.all_images)
                }
            )
                .x { _: Any ->
                    deviceDataStore.getAllImages()
                },

            ru.m_2(actionRelay.s(GalleryAction.AlbumClicked::class.java)) { action: GalleryAction.AlbumClicked ->
                action.albumName != resourcesProvider.getString(R.string.all_images)
            }
                .x { action: GalleryAction.AlbumClicked ->
                    deviceDataStore.getAlbumImages(action.albumName)
                }
        ),
        ImageItemsMapper
    )

    /**
     * Toggling applies only after a FromZenreRexPostWrite entry. The result can hold 11 items and
     * is split by the two limit filters below.
     */
    private val toggledImages = ru.x_2(
        actionRelay.s(GalleryAction.ImageClicked::class.java)
            .whenLatestFrom(screenEvents.s(Screen.Gallery.FromZenreRexPostWrite::class.java))
            .withLatestValue(imageListState),
        ImageToggler
    )

    /**
     * A post-write entry seeds the selection with the images it carries, and a profile entry
     * starts empty. Toggles are kept only while within the limit, and captured images are
     * appended.
     */
    val addedImageStream = gu.j_2.q(
        ru.x_2(
            ru.j0_2(screenEvents.s(Screen.Gallery.FromZenreRexPostWrite::class.java)),
            ImagesToItems
        ),

        ru.x_2(
            ru.j0_2(screenEvents.s(Screen.Gallery.FromProfile::class.java)),
            EmptyAlbumListMapper
        ),

        ru.m_2(toggledImages, WithinImageLimitFilter),

        ru.x_2(
            actionRelay.s(GalleryAction.ImageCaptured::class.java)
                .whenLatestFrom(screenEvents.s(Screen.Gallery.FromZenreRexPostWrite::class.java))
                .withLatestValue(imageListState),
            ImageAppender
        )
    )

    /**
     * Fires for a toggle that would make 11, or for a camera click while 10 are already selected.
     */
    val limitExceededStream = gu.j_2.q(
        ru.m_2(toggledImages, ExceedsImageLimitFilter),

        ru.m_2(
            actionRelay.s(GalleryAction.CameraClicked::class.java)
                .withLatestValue(imageListState),
            ReachesImageLimitFilter
        )
    )

    /**
     * Runs for any delete click, with no check on how the screen was entered.
     */
    val deletedImagesStream = ru.x_2(
        actionRelay.s(GalleryAction.ImageDeleteClicked::class.java)
            .withLatestValue(imageListState),
        ImageRemover
    )

    val combinedImagesStream = gu.j_2.n(addedImageStream, deletedImagesStream)

    val albumItemsStream = ru.j0_2(screenEvents.s(Screen.Gallery::class.java))
        .x { _: Screen.Gallery ->
            ru.x_2(deviceDataStore.getAlbums(), AlbumsToItems)
        }

    /**
     * A title click flips the current panel visibility. Choosing an album or entering the screen
     * always hides it.
     */
    val actionEnabledStream = gu.j_2.q(
        ru.x_2(
            actionRelay.s(GalleryAction.AlbumTitleClicked::class.java)
                .withLatestValue(progressState),
            NotSelectedMapper
        ),

        ru.x_2(actionRelay.s(GalleryAction.AlbumClicked::class.java), AlwaysFalseForAlbumAction),

        ru.x_2(ru.j0_2(screenEvents.s(Screen.Gallery::class.java)), AlwaysFalseForScreen)
    )

    /**
     * Example: 10 selected plus a click on an unselected image gives 11, which lands here.
     */
    private object ExceedsImageLimitFilter : iu.j_2<List<SelectedImageItem>> {
        override fun test(it: List<SelectedImageItem>): Boolean {
            return it.size > 10
        }
    }

    /**
     * Uses >= because at 10 another capture would exceed the cap.
     */
    private object ReachesImageLimitFilter : iu.j_2<Pair<*, GalleryState.SelectedImagesState>> {
        override fun test(it: Pair<*, GalleryState.SelectedImagesState>): Boolean {
            return with(it.second) {
                images.size >= 10
            }
        }
    }

    private object EmptyAlbumListMapper : iu.i_2<Screen.Gallery.FromProfile, List<SelectedImageItem>> {
        override fun apply(it: Screen.Gallery.FromProfile): List<SelectedImageItem> {
            return emptyList()
        }
    }

    private object ImagesToItems : iu.i_2<Screen.Gallery.FromZenreRexPostWrite, List<SelectedImageItem>> {
        override fun apply(it: Screen.Gallery.FromZenreRexPostWrite): List<SelectedImageItem> {
            return it.images.map(::SelectedImageItem)
        }
    }

    /**
     * Every loaded image starts with 0 as its second value.
     */
    private object ImageItemsMapper : iu.i_2<List<GalleryImage>, List<GalleryItem.ImageItem>> {
        override fun apply(it: List<GalleryImage>): List<GalleryItem.ImageItem> {
            return it.map { image -> GalleryItem.ImageItem(image, 0) }
        }
    }

    /**
     * Removing an image always passes, since the size only drops.
     */
    private object WithinImageLimitFilter : iu.j_2<List<SelectedImageItem>> {
        override fun test(it: List<SelectedImageItem>): Boolean {
            return it.size <= 10
        }
    }

    /**
     * Maps the current visibility to its opposite.
     */
    private object NotSelectedMapper : iu.i_2<Pair<*, GalleryState.ShowAlbumsState>, Boolean> {
        override fun apply(it: Pair<*, GalleryState.ShowAlbumsState>): Boolean {
            return with(it.second) { !show }
        }
    }

    private object AlwaysFalseForAlbumAction : iu.i_2<GalleryAction.AlbumClicked, Boolean> {
        override fun apply(it: GalleryAction.AlbumClicked): Boolean {
            return false
        }
    }

    private object AlwaysFalseForScreen : iu.i_2<Screen.Gallery, Boolean> {
        override fun apply(it: Screen.Gallery): Boolean {
            return false
        }
    }

    val pickedImageStream = ru.x_2(
        actionRelay.s(GalleryAction.ImageClicked::class.java)
            .whenLatestFrom(screenEvents.s(Screen.Gallery.FromProfile::class.java)),
        ActionPassThrough
    )

    val capturedImageStream = ru.x_2(
        actionRelay.s(GalleryAction.ImageCaptured::class.java)
            .whenLatestFrom(screenEvents.s(Screen.Gallery.FromProfile::class.java)),
        ImageCreator
    )

    // Removes the clicked image when it is already selected, otherwise appends it
    private object ImageToggler : iu.i_2<Pair<GalleryAction.ImageClicked, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        // Example: [a, b] with a click on a gives [b]. With a click on c it gives [a, b, c].
        override fun apply(it: Pair<GalleryAction.ImageClicked, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = action.image
            val updated = current.images.toMutableList()
            // Removes every item matching the image, so duplicates also disappear.
            val exists = updated.removeIf(SameImagePredicate(image))
            if (!exists) {
                updated.add(SelectedImageItem(image))
            }
            return updated
        }
    }

    /**
     * Only the captured path is filled. The other two fields are left empty.
     */
    private object ImageAppender : iu.i_2<Pair<GalleryAction.ImageCaptured, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        override fun apply(it: Pair<GalleryAction.ImageCaptured, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = SelectedImageItem(
                GalleryImage(action.path, "", "")
            )
            return current.images.toMutableList().apply { add(image) }
        }
    }

    /**
     * An image that is not in the list leaves a copy of the list unchanged.
     */
    private object ImageRemover : iu.i_2<Pair<GalleryAction.ImageDeleteClicked, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        override fun apply(it: Pair<GalleryAction.ImageDeleteClicked, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = action.image
            val updated = current.images.toMutableList()
            updated.removeIf { item -> item.image == image }
            return updated
        }
    }

    private object ActionPassThrough : iu.i_2<GalleryAction.ImageClicked, GalleryAction.ImageClicked> {
        override fun apply(it: GalleryAction.ImageClicked): GalleryAction.ImageClicked {
            return it
        }
    }

    /**
     * Builds the image from the captured path alone, like ImageAppender.
     */
    private object ImageCreator : iu.i_2<GalleryAction.ImageCaptured, GalleryImage> {
        override fun apply(it: GalleryAction.ImageCaptured): GalleryImage {
            return GalleryImage(it.path, "", "")
        }
    }
}
