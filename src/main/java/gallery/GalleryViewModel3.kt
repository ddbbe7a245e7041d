/*
 * Runs a gallery picker screen as Rx pipelines: route entries from screenEvents and user actions
 * from actionRelay become streams, and initUseCase binds each one to a LiveData or SingleLiveEvent
 * field. The selected-image list in imageListState is the shared state. Toggles, captures and
 * deletions pair their action with its value through pairWithLiveData and emit a new list, which
 * flows back into it. Selections are capped at 10, and an over-limit pick becomes a toast through
 * observeLoading. The album panel's open flag in progressState is fed back the same way.
 */
package gallery

import androidx.lifecycle.MutableLiveData
import com.vellenor.R
import com.vellenor.data.local.entity.GalleryAlbum
import com.vellenor.data.local.entity.GalleryImage
import app.analytics4.UserEnvironmentSource
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.extensions.pairWithLiveData
import livedata.SingleLiveEvent

class GalleryViewModel3(
    val deviceDataStore: UserEnvironmentSource,
    val resourcesProvider: ResourceProvider
) : GalleryViewModel() {

    val toolbarState = MutableLiveData<GalleryState.ImagesState>()
    val selectionState = MutableLiveData<GalleryState.AlbumsState>()
    val progressState = MutableLiveData<GalleryState.ShowAlbumsState>()
    val imageListState = MutableLiveData<GalleryState.SelectedImagesState>()
    val deleteEvent = SingleLiveEvent<GalleryState.SelectedImageState>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val pickEvent = SingleLiveEvent<NavCommand.Back>()
    val albumState = MutableLiveData<GalleryState.AlbumNameState>()
    val screenState = MutableLiveData<GalleryState.MultipleSelectionState>()
    val selectedImageEvent = SingleLiveEvent<NavCommand.NavigateToProfilePreview>()
    val bottomBarEvent = SingleLiveEvent<GalleryState.ShowSettingButtonState>()
    val finishEvent = SingleLiveEvent<NavCommand.NavigateToHome>()

    /**
     * ExceededCountMapper, given this view model, turns each over-limit event into text, and
     * StringFormatter wraps that text as a toast.
     */
    override fun observeLoading(): io.reactivex.rxjava3.core.Observable<UiEvent.ShowToast> {
        val streams = arrayOf(
            limitExceededStream.map(ExceededCountMapper<Any, String>(this))
        )
        return io.reactivex.rxjava3.core.Observable.mergeArray(*streams).map(StringFormatter)
    }

    override fun initUseCase() {
        super.initUseCase()

        // Emits only after both the device image list and the selection have emitted once, then
        // again whenever either changes.
        bindToState(
            io.reactivex.rxjava3.core.Observable.combineLatest(imageLimitStream, combinedImagesStream, SelectionIndexMapper).map(PrependDefaultItem).map(ListStateMapper),
            toolbarState
        )

        // The album list while the album panel is shown (the title click), none while it is hidden,
        // so the list and the title's arrow follow the panel.
        bindToState(
            (io.reactivex.rxjava3.core.Observable.combineLatest(albumItemsStream, actionEnabledStream) { albums: List<AlbumItem>, shown: Boolean -> if (shown) albums else emptyList() }).map(ImagesToState),
            selectionState
        )

        bind(
            actionRelay.ofType(GalleryAction.AlbumClicked::class.java).map(AlbumSelectionMapper),
            albumState
        )

        // Publishes the panel flag, and NotSelectedMapper reads this field back, so each title
        // click flips whatever was published last.
        bindToState(actionEnabledStream.map(ShowAlbumsMapper), progressState)

        // Every selection change lands here, and toggling, capturing and deleting start from this
        // field's value, so each change builds on the one before.
        bindToState(
            io.reactivex.rxjava3.core.Observable.merge(
                    addedImageStream,
                    deletedImagesStream.map { images: List<SelectedImageItem> -> images }
                ).map(SelectedImagesMapper),
            imageListState
        )

        // Image clicks count as a pick here only after a FromProfile entry; withLatestFrom drops
        // any click that comes before such an entry.
        bindToState(
            (actionRelay.ofType(GalleryAction.ImageClicked::class.java)
                    .withLatestFrom(screenEvents.ofType(Route.Gallery.FromProfile::class.java)) { action, _ -> action }).map(ImageClickedMapper),
            deleteEvent
        )

        // The camera opens on request or once when the screen asks for it, while the selection has room left
        val cameraRequests = io.reactivex.rxjava3.core.Observable.merge(
            actionRelay.ofType(GalleryAction.CameraClicked::class.java),
            (screenEvents.ofType(Route.Gallery::class.java).filter(ActiveScreenFilter)).hide()
        )
        // Checks the latest list from combinedImagesStream: 9 images lets the camera open, 10 blocks
        // it.
        val allowedCameraRequests = cameraRequests.withLatestFrom(combinedImagesStream).filter { pair: Pair<*, List<SelectedImageItem>> ->
            pair.second.size < 10
        }
        // Camera requests that arrive before combinedImagesStream has emitted are dropped, since
        // withLatestFrom has no list to pair them with.
        bind(
            allowedCameraRequests.map { _: Pair<*, List<SelectedImageItem>> -> Unit },
            navigationEvent
        )

        // The tag from AlwaysFalseMapper or AlwaysTrueMapper is paired with imageListState's value
        // before it becomes a pickEvent.
        val closeRequests = io.reactivex.rxjava3.core.Observable.merge(
            actionRelay.ofType(GalleryAction.BackClicked::class.java).map(AlwaysFalseMapper),
            actionRelay.ofType(GalleryAction.RetryClicked::class.java).map(AlwaysTrueMapper)
        )
        bindToState(
            closeRequests.pairWithLiveData(imageListState).map(SelectedImagesExtractor).map(SelectionResultMapper).map(EditStateMapper),
            pickEvent
        )

        // Only after a FromProfile entry: either a clicked image or a captured path, which becomes
        // a GalleryImage with two empty strings.
        bindToState(
            io.reactivex.rxjava3.core.Observable.merge(
                    pickedImageStream.map(EventImagesExtractor),
                    capturedImageStream.map { image: GalleryImage -> image }
                ).map(ImageToStateMapper),
            selectedImageEvent
        )

        bind(
            screenEvents.ofType(Route.Gallery::class.java).map(IsPageItemMapper),
            screenState
        )

        bindToState(
            io.reactivex.rxjava3.core.Observable.merge(
                    actionRelay.ofType(GalleryAction.AlbumsClosed::class.java),
                    actionRelay.ofType(GalleryAction.AlbumsOpened::class.java)
                ).map(SettingButtonMapper),
            bottomBarEvent
        )

        bind(
            actionRelay.ofType(GalleryAction.ClearClicked::class.java).map(IdleStateMapper),
            finishEvent
        )
    }

    private object StringFormatter : io.reactivex.rxjava3.functions.Function<String, UiEvent.ShowToast> {
        override fun apply(it: String): UiEvent.ShowToast {
            return UiEvent.ShowToast(it)
        }
    }

    /**
     * Loads the grid images. The full list loads on any route entry, on ReloadImages, or when the
     * clicked album's name equals the localized all-images label. Any other album name loads only
     * that album. Within each branch, switchMap drops a pending load when a newer trigger arrives.
     */
    val imageLimitStream = (io.reactivex.rxjava3.core.Observable.merge(
            io.reactivex.rxjava3.core.Observable.merge(
                screenEvents.ofType(Route.Gallery::class.java).hide(),
                actionRelay.ofType(GalleryAction.ReloadImages::class.java),
                actionRelay.ofType(GalleryAction.AlbumClicked::class.java).filter { action: GalleryAction.AlbumClicked ->
                    action.albumName == resourcesProvider.getString(R.string.all_images)
                }
            )
                .switchMap { _: Any ->
                    deviceDataStore.getGalleryImages().toObservable()
                },

            actionRelay.ofType(GalleryAction.AlbumClicked::class.java).filter { action: GalleryAction.AlbumClicked ->
                action.albumName != resourcesProvider.getString(R.string.all_images)
            }
                .switchMap { action: GalleryAction.AlbumClicked ->
                    deviceDataStore.getGalleryImagesInAlbum(action.albumName).toObservable()
                }
        )).map(ImageItemsMapper)

    /**
     * Toggling applies only after a FromZenreRexPostWrite entry. The result can hold 11 items and
     * is split by the two limit filters below.
     */
    private val toggledImages = (actionRelay.ofType(GalleryAction.ImageClicked::class.java)
            .withLatestFrom(screenEvents.ofType(Route.Gallery.FromZenreRexPostWrite::class.java)) { action, _ -> action }
            .pairWithLiveData(imageListState)).map(ImageToggler)

    /**
     * Selection changes that stay within the limit. A FromZenreRexPostWrite entry seeds the list,
     * a FromProfile entry empties it, toggle results of at most 10 pass, and captures are
     * appended. With 10 selected, clicking a new image yields 11, which is left out here, so
     * imageListState keeps its 10.
     */
    val addedImageStream = io.reactivex.rxjava3.core.Observable.merge(
        screenEvents.ofType(Route.Gallery.FromZenreRexPostWrite::class.java).hide().map(ImagesToItems),

        screenEvents.ofType(Route.Gallery.FromProfile::class.java).hide().map(EmptyAlbumListMapper),

        toggledImages.filter(WithinImageLimitFilter),

        (actionRelay.ofType(GalleryAction.ImageCaptured::class.java)
                .withLatestFrom(screenEvents.ofType(Route.Gallery.FromZenreRexPostWrite::class.java)) { action, _ -> action }
                .pairWithLiveData(imageListState)).map(ImageAppender)
    )

    /**
     * Fires for an 11-item toggle result, or for a camera click while 10 or more images are
     * already selected. The list and the pair reach ExceededCountMapper as Any.
     */
    val limitExceededStream = io.reactivex.rxjava3.core.Observable.merge(
        toggledImages.filter(ExceedsImageLimitFilter),

        (actionRelay.ofType(GalleryAction.CameraClicked::class.java)
                .pairWithLiveData(imageListState)).filter(ReachesImageLimitFilter)
    )

    /**
     * Deletion has no route condition, unlike toggling.
     */
    val deletedImagesStream = (actionRelay.ofType(GalleryAction.ImageDeleteClicked::class.java)
            .pairWithLiveData(imageListState)).map(ImageRemover)

    /**
     * The same merge feeds imageListState, and here it drives the image grid and the camera size
     * check.
     */
    val combinedImagesStream = io.reactivex.rxjava3.core.Observable.merge(addedImageStream, deletedImagesStream)

    /**
     * Reloads albums on each route entry, replacing any pending load. AlbumsWithImages receives a
     * lambda that fetches all gallery images with blockingGet, along with the localized all-images
     * label.
     */
    val albumItemsStream = screenEvents.ofType(Route.Gallery::class.java).hide()
        .switchMap { _: Route.Gallery ->
            deviceDataStore.getAlbums().toObservable().map(AlbumsWithImages({ deviceDataStore.getGalleryImages().blockingGet() }, resourcesProvider.getString(R.string.all_images))).map(AlbumsToItems)
        }

    /**
     * A title click negates the flag last published in progressState, so a hidden panel becomes
     * shown and a shown one hidden. Picking an album or entering the screen always closes it.
     */
    val actionEnabledStream = io.reactivex.rxjava3.core.Observable.merge(
        (actionRelay.ofType(GalleryAction.AlbumTitleClicked::class.java)
                .pairWithLiveData(progressState)).map(NotSelectedMapper),

        actionRelay.ofType(GalleryAction.AlbumClicked::class.java).map(AlwaysFalseForAlbumAction),

        screenEvents.ofType(Route.Gallery::class.java).hide().map(AlwaysFalseForScreen)
    )

    /**
     * True for 11 or more items, exactly the case WithinImageLimitFilter rejects, so each toggle
     * result goes to one stream only.
     */
    private object ExceedsImageLimitFilter : io.reactivex.rxjava3.functions.Predicate<List<SelectedImageItem>> {
        override fun test(it: List<SelectedImageItem>): Boolean {
            return it.size > 10
        }
    }

    /**
     * Checks the selection before the click: at 10 items a camera click is reported, at 9 it is
     * not.
     */
    private object ReachesImageLimitFilter : io.reactivex.rxjava3.functions.Predicate<Pair<*, GalleryState.SelectedImagesState>> {
        override fun test(it: Pair<*, GalleryState.SelectedImagesState>): Boolean {
            return with(it.second) {
                images.size >= 10
            }
        }
    }

    /**
     * A profile entry always starts from an empty selection, ignoring the route's contents.
     */
    private object EmptyAlbumListMapper : io.reactivex.rxjava3.functions.Function<Route.Gallery.FromProfile, List<SelectedImageItem>> {
        override fun apply(it: Route.Gallery.FromProfile): List<SelectedImageItem> {
            return emptyList()
        }
    }

    private object ImagesToItems : io.reactivex.rxjava3.functions.Function<Route.Gallery.FromZenreRexPostWrite, List<SelectedImageItem>> {
        override fun apply(it: Route.Gallery.FromZenreRexPostWrite): List<SelectedImageItem> {
            return it.images.map(::SelectedImageItem)
        }
    }

    private object ImageItemsMapper : io.reactivex.rxjava3.functions.Function<List<GalleryImage>, List<GalleryItem.Image>> {
        override fun apply(it: List<GalleryImage>): List<GalleryItem.Image> {
            return it.map { image -> GalleryItem.Image(image, 0) }
        }
    }

    private object WithinImageLimitFilter : io.reactivex.rxjava3.functions.Predicate<List<SelectedImageItem>> {
        override fun test(it: List<SelectedImageItem>): Boolean {
            return it.size <= 10
        }
    }

    private object NotSelectedMapper : io.reactivex.rxjava3.functions.Function<Pair<*, GalleryState.ShowAlbumsState>, Boolean> {
        override fun apply(it: Pair<*, GalleryState.ShowAlbumsState>): Boolean {
            return with(it.second) { !show }
        }
    }

    private object AlwaysFalseForAlbumAction : io.reactivex.rxjava3.functions.Function<GalleryAction.AlbumClicked, Boolean> {
        override fun apply(it: GalleryAction.AlbumClicked): Boolean {
            return false
        }
    }

    private object AlwaysFalseForScreen : io.reactivex.rxjava3.functions.Function<Route.Gallery, Boolean> {
        override fun apply(it: Route.Gallery): Boolean {
            return false
        }
    }

    val pickedImageStream = (actionRelay.ofType(GalleryAction.ImageClicked::class.java)
            .withLatestFrom(screenEvents.ofType(Route.Gallery.FromProfile::class.java)) { action, _ -> action }).map(ActionPassThrough)

    val capturedImageStream = (actionRelay.ofType(GalleryAction.ImageCaptured::class.java)
            .withLatestFrom(screenEvents.ofType(Route.Gallery.FromProfile::class.java)) { action, _ -> action }).map(ImageCreator)

    // Removes the clicked image when it is already selected, otherwise appends it
    private object ImageToggler : io.reactivex.rxjava3.functions.Function<Pair<GalleryAction.ImageClicked, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        // removeIf drops every matching item and reports whether any matched, so a repeat click
        // deselects and a new image goes last. For example, [a, b] and a click on a gives [b],
        // then a click on c gives [b, c]. The toMutableList copy leaves the state's own list
        // untouched.
        override fun apply(it: Pair<GalleryAction.ImageClicked, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = action.image
            val updated = current.images.toMutableList()
            val exists = updated.removeIf(SameImagePredicate(image))
            if (!exists) {
                updated.add(SelectedImageItem(image))
            }
            return updated
        }
    }

    /**
     * A captured path is always appended at the end, with no duplicate check.
     */
    private object ImageAppender : io.reactivex.rxjava3.functions.Function<Pair<GalleryAction.ImageCaptured, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        override fun apply(it: Pair<GalleryAction.ImageCaptured, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = SelectedImageItem(
                GalleryImage(action.path, "", "")
            )
            return current.images.toMutableList().apply { add(image) }
        }
    }

    /**
     * Removes every item whose data equals the clicked image; an image that is not selected yields
     * an unchanged copy.
     */
    private object ImageRemover : io.reactivex.rxjava3.functions.Function<Pair<GalleryAction.ImageDeleteClicked, GalleryState.SelectedImagesState>, List<SelectedImageItem>> {
        override fun apply(it: Pair<GalleryAction.ImageDeleteClicked, GalleryState.SelectedImagesState>): List<SelectedImageItem> {
            val (action, current) = it
            val image = action.image
            val updated = current.images.toMutableList()
            updated.removeIf { item -> item.data == image }
            return updated
        }
    }

    private object ActionPassThrough : io.reactivex.rxjava3.functions.Function<GalleryAction.ImageClicked, GalleryAction.ImageClicked> {
        override fun apply(it: GalleryAction.ImageClicked): GalleryAction.ImageClicked {
            return it
        }
    }

    private object ImageCreator : io.reactivex.rxjava3.functions.Function<GalleryAction.ImageCaptured, GalleryImage> {
        override fun apply(it: GalleryAction.ImageCaptured): GalleryImage {
            return GalleryImage(it.path, "", "")
        }
    }
}
