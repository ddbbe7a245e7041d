package app.coin2

import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.LogEntity
import coin.CoinViewState.AlertDialogState
import coin.CoinViewState.CampaignItemsState
import coin.CoinViewState.CoinState
import coin.CoinViewState.ConnectionState
import coin.CoinViewState.InAppProductIdsState
import coin.CoinViewState.InitializeTabState
import coin.CoinViewState.ProductItemsState
import coin.CoinViewState.PurchaseItemsState
import coin.CoinViewState.PurchaseProductState
import coin.CoinViewState.UsageItemsState
import com.vellenor.data.remote.model.response.VellenorServerError
import extensions.debounceOneSecond
import extensions.filterError
import extensions.filterErrorWithServerErrors
import extensions.filterManhwakyungErrorByServerErrors
import extensions.filterSuccess
import extensions.pairWithLiveData
import extensions.zipWithOther
import livedata.SingleLiveEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.CoinRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider

/**
 * Coin screen view model. Each state holder is fed by one stream chain bound in initUseCase, so
 * every holder has exactly one source.
 */
class CoinPurchaseViewModel(
    val coinRepository: CoinRepository,
    val resourcesProvider: ResourceProvider,
    val userRepository: UserRepository,
) : BaseUseCase() {

    /**
     * SingleLiveEvent holders carry one-off navigation and dialog events, so a new observer does
     * not replay an old tap.
     */
    val requestAction = SingleLiveEvent<InitializeTabState>()
    val tabSelection = SingleLiveEvent<NavCommand.NavigateToMyPage>()
    /**
     * The limit checks behind maxCoinMessage and alertDialogState read coinCount, so a balance
     * must arrive before a product click can be judged.
     */
    val coinCount = androidx.lifecycle.f0_2<CoinState>()
    val usageHistoryRequest = SingleLiveEvent<NavCommand.NavigateToWeb>()
    val campaignHistoryRequest = SingleLiveEvent<NavCommand.NavigateToValvoRix>()
    val purchaseHistoryState = androidx.lifecycle.f0_2<PurchaseItemsState>()
    val usageHistoryState = androidx.lifecycle.f0_2<UsageItemsState>()
    val productListState = androidx.lifecycle.f0_2<CampaignItemsState>()
    val maxCoinMessage = SingleLiveEvent<PurchaseProductState>()
    /**
     * The purchase-complete toast reads productListRequest to find the bought product, so no name
     * can be shown before the list has loaded.
     */
    val productListRequest = androidx.lifecycle.f0_2<ProductItemsState>()
    val campaignHistoryState = androidx.lifecycle.f0_2<ConnectionState>()
    val purchaseHistoryList = androidx.lifecycle.f0_2<InAppProductIdsState>()
    val alertDialogState = SingleLiveEvent<AlertDialogState>()

    override fun initUseCase() {
        super.initUseCase()
        // The Route.Coin path chooses the starting tab. PathToTabMapper sends unknown paths to the
        // product tab.
        bindToState(
            ru.x_2(screenEvents.s(Route.Coin::class.java), PathToTabMapper),
            requestAction,
        )

        bindToState(
            ru.x_2(
                ru.m_2(screenEvents.s(Route.Coin::class.java), ShowRefundPredicate(this)),
                EmptyStateMapper,
            ),
            tabSelection,
        )

        // The balance is refetched each time the coin screen opens and after every successful
        // verification. A failed fetch shows 0.
        bindToState(
            ru.x_2(
                ru.x_2(
                    gu.j_2
                        .n(
                            ru.j0_2(screenEvents.s(Route.Coin::class.java)),
                            verifyPurchaseStream.filterSuccess(),
                        ).x(CoinFetcher(this)),
                    CoinCountExtractor,
                ),
                CoinCountWrapper,
            ),
            coinCount,
        )

        // Web link taps are debounced so a double tap opens one page.
        bindToState(
            ru.x_2(
                ru.x_2(
                    actionRelay
                        .s(PurchaseEvent.WebLinkClickedEvent::class.java)
                        .debounceOneSecond(),
                    DetailItemMapper(this),
                ),
                LinkItemMapper,
            ),
            usageHistoryRequest,
        )
        bindToState(
            ru.x_2(
                ru.x_2(showReceiptStream, ReceiptEventMapper),
                ValvoRixNavigationMapper,
            ),
            campaignHistoryRequest,
        )
        bindToState(
            ru.x_2(
                ru.x_2(purchaseCompleteStream.filterSuccess(), PurchaseHistoryItemMapper),
                PurchaseItemsMapper,
            ),
            purchaseHistoryState,
        )
        bindToState(
            ru.x_2(
                ru.x_2(usageStream.filterSuccess(), UsageHistoryMapper),
                UsageHistoryWrapper,
            ),
            usageHistoryState,
        )
        // Each product click is paired with the current coinCount, so the check uses the balance
        // known at click time.
        bindToState(
            ru.x_2(
                ru.m_2(purchaseCoinStream.pairWithLiveData(coinCount), CoinLimitFilter),
                PurchaseProductMapper,
            ),
            maxCoinMessage,
        )
        bindToState(
            ru.x_2(
                ru.x_2(campaignStream.filterSuccess(), CampaignHistoryMapper),
                PurchaseHistoryWrapper,
            ),
            productListState,
        )
        bindToState(
            ru.x_2(
                ru.x_2(coinProductStream.filterSuccess(), ProductResponseMapper),
                ProductItemsMapper,
            ),
            productListRequest,
        )
        bindToState(
            ru.x_2(
                actionRelay.s(PurchaseEvent.BillingConnectionEvent::class.java),
                CoinStatusMapper,
            ),
            campaignHistoryState,
        )
        bindToState(
            ru.x_2(
                actionRelay.s(PurchaseEvent.InAppProductIdsEvent::class.java),
                PurchaseStateMapper,
            ),
            purchaseHistoryList,
        )
        // CoinThresholdFilter passes only clicks that would push the balance past 5,000, and only
        // those raise the limit dialog.
        bindToState(
            ru.x_2(
                ru.m_2(purchaseCoinStream.pairWithLiveData(coinCount), CoinThresholdFilter),
                MaxCoinMessageMapper(this),
            ),
            alertDialogState,
        )
    }

    /**
     * The analytics revenue comes from the clicked product, so each successful verification is
     * combined with a product click to supply the price.
     */
    override fun observeFormEvents(): gu.j_2<AppsFlyerEventEntity> =
        gu.j_2.q(
            ru.x_2(
                verifyPurchaseStream
                    .filterSuccess()
                    .zipWithOther(purchaseCoinStream),
                PurchaseEventMapper,
            ),
        )

    /**
     * Toasts come from direct toast events, failed loads, billing disconnection and completed
     * purchases. COIN_PURCHASE_DUPLICATE has its own filter on the verify stream.
     */
    override fun observeLoading(): gu.j_2<UiEvent.ShowToast> =
        ru.x_2(
            gu.j_2.q(
                ru.x_2(actionRelay.s(PurchaseEvent.ShowToastEvent::class.java)) { it.message },
                ru.x_2(
                    gu.j_2
                        .q(
                            coinProductStream.filterError(),
                            verifyPurchaseStream.filterErrorWithServerErrors(VellenorServerError.COIN_PURCHASE_DUPLICATE),
                            usageStream.filterError(),
                            purchaseCompleteStream.filterError(),
                            campaignStream.filterError(),
                            ru.m_2(actionRelay.s(PurchaseEvent.BillingConnectionEvent::class.java), ActiveCampaignFilter),
                        ),
                    CommonErrorMapper(this),
                ),
                ru.x_2(
                    ru.x_2(
                        verifyPurchaseStream
                            .filterSuccess()
                            .pairWithLiveData(productListRequest),
                        ProductPurchaseMatcher,
                    ).s(ListItem.ProductItem::class.java),
                    PurchaseCompleteMessageMapper(this),
                ),
                verifyPurchaseStream
                    .filterManhwakyungErrorByServerErrors(VellenorServerError.COIN_PURCHASE_DUPLICATE)
                    .u(),
            ),
        ) { UiEvent.ShowToast(it) }

    /**
     * Log entities for clicks, tab selections, screen views and receipt taps. None of them change
     * screen state.
     */
    override fun observeSideEffects(): gu.j_2<LogEntity> =
        gu.j_2.q(
            ru.x_2(actionRelay.s(PurchaseEvent.CoinViewEventClicked::class.java), CoinViewEventMapper),
            ru.x_2(ru.h_2(actionRelay.s(PurchaseEvent.TabSelectedEvent::class.java)), ViewListEventMapper),
            ru.x_2(screenEvents.s(Route.Coin::class.java).zipWithOther(screenRelay), CoinScreenLogMapper),
            ru.x_2(actionRelay.s(PurchaseEvent.ProductClickedEvent::class.java), ProductClickEventMapper),
            ru.x_2(showReceiptStream, ReceiptClickEventMapper),
        )

    /**
     * Debounced so a double tap on a product starts one purchase flow. Analytics, the limit checks
     * and the dialog all read this stream.
     */
    val purchaseCoinStream =
        actionRelay
            .s(PurchaseEvent.ProductClickedEvent::class.java)
            .debounceOneSecond()
            .u()

    /**
     * The product list reloads every time the coin route is emitted, not only the first time.
     */
    val coinProductStream =
        ru.j0_2(screenEvents.s(Route.Coin::class.java))
            .x { coinRepository.fetchCoinByType() }
            .u()

    /**
     * Each event sends its purchase token and product id. A success refreshes the balance, the
     * purchase history and analytics.
     */
    val verifyPurchaseStream =
        actionRelay
            .s(PurchaseEvent.VerifyPurchaseEvent::class.java)
            .x { coinRepository.verifyPurchase(it.purchaseToken, it.productId) }
            .u()

    /**
     * Receipt taps are debounced. Both navigation and logging read this stream.
     */
    val showReceiptStream =
        actionRelay
            .s(PurchaseEvent.ShowReceiptEvent::class.java)
            .debounceOneSecond()
            .u()

    // Reloaded after a verified purchase or when the purchase tab is selected.
    val purchaseCompleteStream =
        gu.j_2
            .n(
                verifyPurchaseStream.filterSuccess(),
                ru.j0_2(
                    ru.m_2(actionRelay.s(PurchaseEvent.TabSelectedEvent::class.java), PurchaseFilter),
                ),
            ).x { coinRepository.fetchPurchaseHistory() }
            .u()

    /**
     * Usage history reloads on every usage tab selection.
     */
    val usageStream =
        ru.j0_2(
            ru.m_2(actionRelay.s(PurchaseEvent.TabSelectedEvent::class.java), UsageFilter),
        ).x { coinRepository.fetchUsageHistory() }
            .u()

    /**
     * Campaign history reloads on every campaign tab selection.
     */
    val campaignStream =
        ru.j0_2(
            ru.m_2(actionRelay.s(PurchaseEvent.TabSelectedEvent::class.java), CampaignFilter),
        ).x { coinRepository.fetchCampaignHistory() }
            .u()

    /**
     * Lets only purchase-tab selections through. UsageFilter and CampaignFilter do the same for
     * their tabs.
     */
    object PurchaseFilter : iu.j_2<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Purchase
    }

    object UsageFilter : iu.j_2<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Usage
    }

    object CampaignFilter : iu.j_2<PurchaseEvent.TabSelectedEvent> {
        override fun test(t: PurchaseEvent.TabSelectedEvent): Boolean = t.tabType == TabType.Campaign
    }
}
