/*
 * Runs the coin screen as Rx streams that feed LiveData. Coin routes from screenEvents and user
 * actions from actionRelay start shared streams that call the coin repository. initUseCase maps
 * each stream and hands it to one LiveData field through bindToState. A successful purchase
 * verification refreshes the coin balance, reloads purchase history, shows a completion toast and
 * reports an analytics purchase. Failed fetches and billing disconnects become one common error
 * toast. Product clicks are checked against the current balance so that a purchase cannot pass
 * 5000 coins.
 */
package app.coin2

import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.LogEntity
import app.coin2.PurchaseState.AlertDialogState
import app.coin2.PurchaseState.CampaignItemsState
import app.coin2.PurchaseState.CoinState
import app.coin2.PurchaseState.ConnectionState
import app.coin2.PurchaseState.InAppProductIdsState
import app.coin2.PurchaseState.InitializeTabState
import app.coin2.PurchaseState.ProductItemsState
import app.coin2.PurchaseState.PurchaseItemsState
import app.coin2.PurchaseState.PurchaseProductState
import app.coin2.PurchaseState.UsageItemsState
import com.vellenor.data.remote.model.response.VellenorServerError
import app.extensions.debounceOneSecond
import app.extensions.filterError
import app.extensions.filterErrorWithServerErrors
import app.extensions.filterVellenorErrorByServerErrors
import app.extensions.successes
import app.extensions.pairWithLiveData
import app.extensions.zipWithOther
import livedata.SingleLiveEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.CoinRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ProductResponse

class CoinPurchaseViewModel(
    val coinRepository: CoinRepository,
    val resourcesProvider: ResourceProvider,
    val userRepository: UserRepository,
) : CoinViewModel2() {

    /**
     * Carries the tab to open for each Coin route, chosen from the route's path.
     */
    val requestAction = SingleLiveEvent<InitializeTabState>()
    val tabSelection = SingleLiveEvent<NavCommand.NavigateToMyPage>()
    /**
     * Holds the latest coin balance. Both product click checks pair clicks with this value, so
     * they use whatever count was fetched last.
     */
    val coinCount = androidx.lifecycle.MutableLiveData<CoinState>()
    val usageHistoryRequest = SingleLiveEvent<NavCommand.NavigateToWeb>()
    /**
     * Fed by receipt taps from showReceiptStream, mapped into a navigation command.
     */
    val campaignHistoryRequest = SingleLiveEvent<NavCommand.NavigateToValvoRix>()
    val purchaseHistoryState = androidx.lifecycle.MutableLiveData<PurchaseItemsState>()
    val usageHistoryState = androidx.lifecycle.MutableLiveData<UsageItemsState>()
    /**
     * Holds the campaign history items, loaded only when the campaign tab is selected.
     */
    val productListState = androidx.lifecycle.MutableLiveData<CampaignItemsState>()
    val maxCoinMessage = SingleLiveEvent<PurchaseProductState>()
    /**
     * Holds the product list items. Successful verifications look up the bought product here by id
     * to name it in the completion toast.
     */
    val productListRequest = androidx.lifecycle.MutableLiveData<ProductItemsState>()
    /**
     * Holds the connection flag of each billing connection event.
     */
    val campaignHistoryState = androidx.lifecycle.MutableLiveData<ConnectionState>()
    /**
     * Holds the product ids reported by each InAppProductIdsEvent.
     */
    val purchaseHistoryList = androidx.lifecycle.MutableLiveData<InAppProductIdsState>()
    /**
     * Emits the maximum coin dialog when the balance plus the clicked product's coins go over
     * 5000, for example 4800 + 300 = 5100.
     */
    val alertDialogState = SingleLiveEvent<AlertDialogState>()

    override fun initUseCase() {
        super.initUseCase()
        // Every Coin route opens a tab chosen from its path. Unknown paths fall back to the
        // product tab.
        bindToState(
            (screenEvents.ofType(Route.Coin::class.java)).map(PathToTabMapper),
            requestAction,
        )

        // Only Coin routes that pass ShowRefundPredicate navigate to My Page.
        bindToState(
            ((screenEvents.ofType(Route.Coin::class.java)).filter(ShowRefundPredicate(this))).map(EmptyStateMapper),
            tabSelection,
        )

        // The balance is fetched on each Coin route and again after each successful verification,
        // so the shown count follows purchases. flatMap lets these fetches overlap.
        bindToState(
            ((io.reactivex.rxjava3.core.Observable
                        .merge(
                            (screenEvents.ofType(Route.Coin::class.java)).hide(),
                            verifyPurchaseStream.successes(),
                        ).flatMap(CoinFetcher(this))).map(CoinCountExtractor)).map(CoinCountWrapper),
            coinCount,
        )

        // Web link taps are debounced by one second, so a quick double tap gives one navigation.
        bindToState(
            ((actionRelay
                        .ofType(PurchaseEvent.OpenWebPageClickedEvent::class.java)
                        .debounceOneSecond()).map(DetailItemMapper(this))).map(LinkItemMapper),
            usageHistoryRequest,
        )
        bindToState(
            ((showReceiptStream).map(ProductItemMapper)).map(ProductViewItemMapper),
            campaignHistoryRequest,
        )
        // Purchase history is published only from successful fetches. Failed fetches go to the
        // common error toast instead.
        bindToState(
            ((purchaseCompleteStream.successes()).map(PurchaseHistoryItemMapper)).map(PurchaseItemsMapper),
            purchaseHistoryState,
        )
        bindToState(
            ((usageStream.successes()).map(UsageHistoryMapper)).map(UsageHistoryWrapper),
            usageHistoryState,
        )
        // This binding and the alertDialogState binding both pair each debounced product click
        // with the current coinCount value. Each applies its own filter and message.
        bindToState(
            ((purchaseCoinStream.pairWithLiveData(coinCount)).filter(CoinLimitFilter)).map(PurchaseProductMapper),
            maxCoinMessage,
        )
        bindToState(
            ((campaignStream.successes()).map(CampaignHistoryMapper)).map(PurchaseHistoryWrapper),
            productListState,
        )
        bindToState(
            ((coinProductStream.successes()).map(ProductResponseMapper)).map(ProductItemsMapper),
            productListRequest,
        )
        // Publishes every connection flag. Disconnect events also raise the common error toast in
        // observeLoading.
        bindToState(
            (actionRelay.ofType(PurchaseEvent.BillingConnectionEvent::class.java)).map(CoinStatusMapper),
            campaignHistoryState,
        )
        bindToState(
            (actionRelay.ofType(PurchaseEvent.InAppProductIdsEvent::class.java)).map(PurchaseStateMapper),
            purchaseHistoryList,
        )
        // Shows the dialog only when CoinThresholdFilter finds the total over 5000.
        bindToState(
            ((purchaseCoinStream.pairWithLiveData(coinCount)).filter(CoinThresholdFilter)).map(MaxCoinMessageMapper(this)),
            alertDialogState,
        )
    }

    /**
     * Combines each successful verification with a product click through zipWithOther, and reports
     * the clicked product's price as an af_purchase event.
     */
    override fun observeFormEvents(): io.reactivex.rxjava3.core.Observable<AppsFlyerEventEntity> =
        io.reactivex.rxjava3.core.Observable.mergeArray(
            (verifyPurchaseStream
                    .successes()
                    .zipWithOther(purchaseCoinStream)).map(PurchaseEventMapper),
        )

    /**
     * Builds every toast from four sources. These are explicit toast events, one common error text
     * for failed fetches or billing disconnects, a completion message when the verified product is
     * in the product list, and the strings coming from the duplicate purchase error filter.
     */
    override fun observeLoading(): io.reactivex.rxjava3.core.Observable<UiEvent.ShowToast> =
        (io.reactivex.rxjava3.core.Observable.mergeArray(
                (actionRelay.ofType(PurchaseEvent.ShowToastEvent::class.java)).map { it.message },
                (io.reactivex.rxjava3.core.Observable
                        .mergeArray(
                            coinProductStream.filterError(),
                            verifyPurchaseStream.filterErrorWithServerErrors(VellenorServerError.COIN_PURCHASE_DUPLICATE),
                            usageStream.filterError(),
                            purchaseCompleteStream.filterError(),
                            campaignStream.filterError(),
                            (actionRelay.ofType(PurchaseEvent.BillingConnectionEvent::class.java)).filter(ActiveCampaignFilter),
                        )).map(CommonErrorMapper(this)),
                ((verifyPurchaseStream
                            .successes()
                            .pairWithLiveData(productListRequest)).map(ProductPurchaseMatcher).ofType(ListItem.ProductItem::class.java)).map(PurchaseCompleteMessageMapper(this)),
                verifyPurchaseStream
                    .filterVellenorErrorByServerErrors(VellenorServerError.COIN_PURCHASE_DUPLICATE)
                    .share(),
            )).map { UiEvent.ShowToast(it) }

    /**
     * Turns clicks, tab changes and screen views into log entries. distinctUntilChanged drops a
     * TabSelectedEvent that equals the one just before it.
     */
    override fun observeSideEffects(): io.reactivex.rxjava3.core.Observable<LogEntity> =
        io.reactivex.rxjava3.core.Observable.mergeArray(
            (actionRelay.ofType(PurchaseEvent.NoArgEvent::class.java)).map(BuyCoinClickMapper),
            ((actionRelay.ofType(PurchaseEvent.TabSelectedEvent::class.java)).distinctUntilChanged()).map(ViewListEventMapper),
            (screenEvents.ofType(Route.Coin::class.java).zipWithOther(screenRelay)).map(CoinViewEventMapper),
            (actionRelay.ofType(PurchaseEvent.ProductClickedEvent::class.java)).map(ProductClickEventMapper),
            (showReceiptStream).map(ReceiptClickEventMapper),
        )

    /**
     * Product clicks are debounced by one second and shared, so both dialog checks and the
     * analytics zip use one upstream subscription.
     */
    val purchaseCoinStream =
        actionRelay
            .ofType(PurchaseEvent.ProductClickedEvent::class.java)
            .debounceOneSecond()
            .share()

    /**
     * Fetches the coin product list once per Coin route. Sharing keeps one request each time, even
     * though the product list binding and the error toast both subscribe.
     */
    val coinProductStream =
        (screenEvents.ofType(Route.Coin::class.java)).hide()
            .flatMap { coinRepository.fetchCoinByType() as io.reactivex.rxjava3.core.Observable<ResponseResult<List<ProductResponse>>> }
            .share()

    /**
     * Each verify event starts one verification call with its purchase token and product id.
     * Sharing stops the many subscribers from each repeating the call.
     */
    val verifyPurchaseStream =
        actionRelay
            .ofType(PurchaseEvent.VerifyPurchaseEvent::class.java)
            .flatMap { coinRepository.verifyPurchase(it.purchaseToken, it.productId) }
            .share()

    /**
     * Receipt taps are debounced and shared between navigation and click logging.
     */
    val showReceiptStream =
        actionRelay
            .ofType(PurchaseEvent.ShowReceiptEvent::class.java)
            .debounceOneSecond()
            .share()

    // Reloaded after a verified purchase or when the purchase tab is selected.
    val purchaseCompleteStream =
        io.reactivex.rxjava3.core.Observable
            .merge(
                verifyPurchaseStream.successes(),
                ((actionRelay.ofType(PurchaseEvent.TabSelectedEvent::class.java)).filter(PurchaseFilter)).hide(),
            ).flatMap { coinRepository.fetchPurchaseHistory() }
            .share()

    /**
     * Usage history reloads on every usage tab selection, including repeats, because no distinct
     * filter applies here.
     */
    val usageStream =
        ((actionRelay.ofType(PurchaseEvent.TabSelectedEvent::class.java)).filter(UsageFilter)).hide().flatMap { coinRepository.fetchUsageHistory() }
            .share()

    /**
     * Campaign history reloads on every campaign tab selection.
     */
    val campaignStream =
        ((actionRelay.ofType(PurchaseEvent.TabSelectedEvent::class.java)).filter(CampaignFilter)).hide().flatMap { coinRepository.fetchCampaignHistory() }
            .share()

    /**
     * Passes purchase tab selections only. These are one of the two triggers that reload purchase
     * history.
     */
    object PurchaseFilter : io.reactivex.rxjava3.functions.Predicate<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Purchase
    }

    /**
     * Passes usage tab selections only, which start usageStream.
     */
    object UsageFilter : io.reactivex.rxjava3.functions.Predicate<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Usage
    }

    /**
     * Passes campaign tab selections only, which start campaignStream.
     */
    object CampaignFilter : io.reactivex.rxjava3.functions.Predicate<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Campaign
    }
}
