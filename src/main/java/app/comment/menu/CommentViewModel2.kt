/*
 * Splits the menu event stream from actionRelay into the output fields the screen observes.
 * Dialog-open events (InitializeDialog) are shared as actions and drive the title, the item list,
 * creator info and the delete and report texts. Click events are sorted by item type using the
 * small function objects in this package. Most clicks go through postItems and act only while a
 * user is cached; while none is, clicks outside five exempt types become sign-in navigation. Some
 * paths combine a click with earlier dialog state: delete and report text with actions, and
 * ZenreRex and PelveVia navigation with the creator info held in threadInfos.
 */
package app.comment.menu

import app.extensions.zipWithOther
import app.extensions.pairWithLiveData
import app.nav.DialogState
import app.nav.NavCommand
import app.state.CommentReplyTextWatcher
import app.repository2.FeatureFlagReader
import app.repository2.UserRepository
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.withLatestFrom
import com.vellenor.R
import io.reactivex.rxjava3.core.Observable

class CommentViewModel2(
    private val resourcesProvider: ResourceProvider,
    private val userRepository: UserRepository,
    val configRepository: FeatureFlagReader
) : MenuViewModel() {

    /**
     * The output fields are fed only once these calls run their bind and bindToState wiring. The
     * stream properties below merely declare the pipelines.
     */
    override fun initUseCase() {
        super.initUseCase()
        observeScreenTitle()
        observeActionItems()
        observeNavigations()
        observeMessageActions()
        observeReportItems()
        observeMenuItemSelection()
        // Binds threadInfos, which the ZenreRex and PelveVia click paths in the same method pair
        // with.
        observePelveViaNavigations()
        observeReportDialogs()
    }

    /**
     * Receives the item list built by ActionItemsMapper for each dialog opened.
     */
    val actionSubject = CommentReplyTextWatcher<MenuState.ActionItemsState>()
    val itemClicks = CommentReplyTextWatcher<Unit>()
    val threadClicks = CommentReplyTextWatcher<Unit>()
    val dismissEvents = CommentReplyTextWatcher<Unit>()
    /**
     * Receives 0 for each SaveImageItem click from a signed-in user.
     */
    val replyClicks = CommentReplyTextWatcher<Int>()
    val blockEvents = CommentReplyTextWatcher<Unit>()
    /**
     * Receives Unit for each DeleteItem click, whether or not a user is cached.
     */
    val reportEvents = CommentReplyTextWatcher<Unit>()
    val editEvents = CommentReplyTextWatcher<MenuState.Hidden>()
    val messageEvents = CommentReplyTextWatcher<MenuState.ShowDeleteDialogState>()
    val postActions = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()
    val menuTitles = CommentReplyTextWatcher<MenuState.TitleState>()
    val reportTaps = CommentReplyTextWatcher<Unit>()
    val pelveViaNavigations = CommentReplyTextWatcher<NavCommand.NavigateToPelveViaResult>()
    val editActions = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList>()
    /**
     * Holds creator info from CreatorMenu dialogs; ZenreRex and PelveVia clicks are paired with
     * it.
     */
    val threadInfos = CommentReplyTextWatcher<MenuState.CreatorMenuState>()
    val reportDialogs = CommentReplyTextWatcher<MenuState.ReportState>()

    /**
     * Shared so that the many subscribers below (title, items, delete text, report dialogs,
     * creator info) use one upstream subscription to actionRelay.
     */
    val actions = actionRelay
        .ofType(ActionItemEvent.InitializeDialog::class.java)
        .share()

    /**
     * A CreatorMenu dialog gets creator_menu_title formatted with the creator name; every other
     * dialog type gives an empty title string.
     */
    val menuTitle = actions.map {
        val dialog = it.dialog
        if (dialog is DialogState.OwnableDialog.CreatorMenu) {
            resourcesProvider
                .getString(R.string.creator_menu_title)
                .format(dialog.name)
        } else {
            ""
        }
    }

    // Clicked menu items, only while a user is signed in
    val postItems = actionRelay
        .ofType(ActionItemEvent.ActionItemClicked::class.java)
        .filter { userRepository.hasCachedUser() }
        .map(ActionFromItem)
        .share()

    // Clicks on items that need a signed-in user, while nobody is signed in
    val canReportHidden = actionRelay
        .ofType(ActionItemEvent.ActionItemClicked::class.java)
        .filter {
            // These five types each have their own click path from actionRelay with no sign-in
            // check, so they never trigger sign-in; any other type does when no user is cached.
            val item = it.item
            !(item is MenuItem2.WriteRalviVelItem || item is MenuItem2.DeleteItem || item is MenuItem2.ShareItem || item is MenuItem2.NavigateToPelveViaItem || item is MenuItem2.NavigateToZenreRexItem)
        }
        .filter { !userRepository.hasCachedUser() }

    /**
     * Delete clicks in post dialogs get the ZenreRex post message. The filter reads the paired
     * dialog event, not the clicked item.
     */
    val postDeleteMessage = postItems
        .ofType(MenuItem2.DeleteItem::class.java)
        .zipWithOther(actions)
        .filter(PostTypeFilter)
        .map {
            resourcesProvider.getString(R.string.zenrerex_post_delete_dialog_message)
        }

    /**
     * Delete text for every non-post dialog. As the next operators' parameter types show, each
     * zipWithOther step continues with a value from the stream it is given: first a dialog event,
     * then a content name. For example, an EpisodeCommentReply dialog gives the comment_reply
     * string, which is formatted into content_delete_dialog_message.
     */
    val contentDeleteMessage = postItems
        .ofType(MenuItem2.DeleteItem::class.java)
        .zipWithOther(actions)
        .filter(NotDeleteFilter)
        .zipWithOther(
            actions.map {
                // The when is used as a value, so it must cover every OwnableDialog subtype; a new
                // subtype needs a branch here.
                when (it.dialog) {
                    is DialogState.OwnableDialog.CutComment -> R.string.cut_comment
                    is DialogState.OwnableDialog.EpisodeComment -> R.string.comment
                    is DialogState.OwnableDialog.EpisodeCommentReply -> R.string.comment_reply
                    is DialogState.OwnableDialog.Post -> R.string.post
                    is DialogState.OwnableDialog.ZenreRexPostComment -> R.string.comment
                    is DialogState.OwnableDialog.PostImage -> R.string.image
                    is DialogState.OwnableDialog.CreatorMenu -> R.string.empty
                }.let { id -> resourcesProvider.getString(id) }
            }
        )
        .map { name ->
            resourcesProvider.getString(R.string.content_delete_dialog_message)
                .format(name)
        }

    private fun observeScreenTitle() {
        bindToState(menuTitle.map(TitleStateMapper()), menuTitles)
    }

    private fun observeActionItems() {
        bind(actions.map(ActionItemsMapper(this)), actionSubject)
    }

    /**
     * ActionItemNoop events pass through InitializeDialogMapper into editEvents, with no sign-in
     * check.
     */
    private fun observeNavigations() {
        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemNoop::class.java)
                .map(InitializeDialogMapper()),
            editEvents
        )
    }

    /**
     * PostTypeFilter and NotDeleteFilter are complements, so a post dialog feeds only
     * postDeleteMessage and any other dialog feeds only contentDeleteMessage.
     */
    private fun observeMessageActions() {
        bind(
            Observable.mergeArray(contentDeleteMessage, postDeleteMessage)
                .map(MessageMapper),
            messageEvents
        )
    }

    /**
     * Every path here except canReportHidden starts from postItems, so those paths fire only for a
     * signed-in user; canReportHidden turns signed-out clicks into NavigateToSignIn(Route.Login).
     */
    private fun observeReportItems() {
        bind(postItems.ofType(MenuItem2.BlockContentItem::class.java).map(ItemClickMapper), itemClicks)
        bind(postItems.ofType(MenuItem2.BlockUserItem::class.java).map(ThreadClickMapper), threadClicks)
        bind(canReportHidden.map(PostActionMapper), postActions)
        bind(postItems.ofType(MenuItem2.ModifyItem::class.java).map(ToUnitMapper), dismissEvents)
        bind(postItems.ofType(MenuItem2.SaveImageItem::class.java).map(ZeroMapper), replyClicks)
    }

    /**
     * These paths read actionRelay directly, so WriteRalviVelItem and DeleteItem clicks reach
     * blockEvents and reportEvents whether or not a user is cached. A signed-in DeleteItem click
     * also yields delete text in messageEvents.
     */
    private fun observeMenuItemSelection() {
        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemClicked::class.java)
                .filter(BlockFilter)
                .map(DismissMapper),
            blockEvents
        )
        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemClicked::class.java)
                .filter(DeleteFilter)
                .map(UnitMapper),
            reportEvents
        )
    }

    /**
     * CreatorMenu dialogs feed threadInfos here, and ShareItem clicks go to reportTaps. ZenreRex
     * and PelveVia clicks are paired with the creator info in threadInfos to build their routes.
     */
    private fun observePelveViaNavigations() {
        bind(
            actions
                .map(ActionSelector)
                .ofType(DialogState.OwnableDialog.CreatorMenu::class.java)
                .map(ThreadInfoMapper),
            threadInfos
        )

        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemClicked::class.java)
                .filter(ReportFilter)
                .map(ReportMapper),
            reportTaps
        )

        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemClicked::class.java)
                .filter(EditFilter)
                .pairWithLiveData(threadInfos)
                .map(EditMapper),
            editActions
        )

        bind(
            actionRelay
                .ofType(ActionItemEvent.ActionItemClicked::class.java)
                .filter(ReportTypeFilter)
                .pairWithLiveData(threadInfos)
                .map(ReplyMapper),
            pelveViaNavigations
        )
    }

    /**
     * ReportContentItem clicks carry AuthorType.POST and ReportUserItem clicks carry
     * ReportTypeMapper's result. withLatestFrom adds the latest dialog event and drops any click
     * made before a dialog event has arrived.
     */
    private fun observeReportDialogs() {
        bind(
            Observable.merge(
                postItems.ofType(MenuItem2.ReportContentItem::class.java).map(PostTypeMapper),
                postItems.ofType(MenuItem2.ReportUserItem::class.java).map(ReportTypeMapper()),
            )
                .withLatestFrom(actions)
                .map(ReportStateMapper()),
            reportDialogs
        )
    }
}
