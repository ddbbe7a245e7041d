/*
 * Connects a Google Play BillingClient to the view model's event streams so the coin screen can
 * sell in-app products. observeViewModel builds and connects the client before subscribing, and
 * onDestroy ends that connection. When rightPanelState lists items and the client is connected,
 * their store details are cached in productDetailsById. A reportEvents emission looks up that
 * cache to launch a purchase. Results come back through the client listener to handlePurchase or
 * showPurchaseError, which dispatch PurchaseEvents to the repository, while the other streams
 * navigate or show a message dialog.
 */
package com.vellenor.ui.coin

import android.os.Bundle
import app.coin2.PurchaseEvent
import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.extensions.observeInView
import coin.CoinBillingListener
import coin.CommentViewModel2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.vellenor.R

class CoinFragment : CommentViewModel2<CoinViewModel>() {

    override val viewModelClass = CoinViewModel::class
    /**
     * Assigned only in observeViewModel, and onDestroy reads it, so observeViewModel must run
     * first or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Keyed by store product id, filled by the details query callback and read when a purchase is
     * requested; a later query overwrites entries with the same id, and entries are never removed.
     */
    val productDetailsById = mutableMapOf<String, ProductDetails>()

    override val isFullscreen: Boolean
        get() = false

    override fun createArguments(source: Bundle): Bundle = navigationStore.transformBundleStep11(source)

    override fun onDestroy() {
        // The connection opened in observeViewModel is closed before the superclass teardown runs.
        billingClient.endConnection()
        super.onDestroy()
    }

    override fun observeViewModel() {
        // Initialize BillingClient
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null purchase list does nothing; otherwise each purchase is handed to
                    // handlePurchase.
                    purchases?.forEach { handlePurchase(it) }
                } else {
                    // Every response code other than OK, including a user cancel, goes to the
                    // error mapping.
                    showPurchaseError(billingResult.responseCode)
                }
            }
            .enablePendingPurchases()
            .build()
        // The connection starts asynchronously, so the details query below only happens if it is
        // already CONNECTED when panel state arrives.
        billingClient.startConnection(CoinBillingListener(this))

        viewModel.apply {
            observeInView(this@CoinFragment, titleEvents) { data ->
                setComposeContent {
                    CoinScreenContent(this@CoinFragment, data)()
                }
            }

            observeInView(
                this@CoinFragment,
                navigationEvents3
            ) {
                navigateToScreen(
                    R.id.action_coinFragment_to_homeFragment,
                    it.screen
                )
            }

            observeInView(this@CoinFragment, reportEvents) {
                // If the product's details have not been cached yet, the request is dropped
                // silently and no billing flow starts.
                val productDetails = productDetailsById[it.productId] ?: return@observeInView
                val productDetailsParamsList = listOf(
                    ProductDetailsParams.newBuilder().run {
                        setProductDetails(productDetails)
                        build()
                    }
                )
                val billingFlowParams = BillingFlowParams.newBuilder().run {
                    setProductDetailsParamsList(productDetailsParamsList)
                    build()
                }
                billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
            }

            // Query the store's details for the listed coin products
            observeInView(this@CoinFragment, rightPanelState) { state ->
                if (state.items.isNotEmpty()) {
                    val productIds = state.items.map { it.id }
                    // When the client is not connected, this emission queries nothing and nothing
                    // here retries it.
                    if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
                        val productList = productIds.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        }
                        val queryParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build()
                        // The result code is not checked; each returned entry is stored under its
                        // id, e.g. results for "a" and "b" set both keys.
                        billingClient.queryProductDetailsAsync(queryParams) { _, productDetailsList ->
                            productDetailsList.forEach { productDetailsById[it.productId] = it }
                        }
                    }
                }
            }

            observeInView(this@CoinFragment, errorEvents2) {
                navigateToScreen(
                    R.id.action_global_to_webFragment,
                    it.screen
                )
            }

            observeInView(this@CoinFragment, dialogEvents3) {
                // A fragment detached from its context shows no dialog.
                val context = this@CoinFragment.context ?: return@observeInView
                MessageDialog(context).apply {
                    message(
                        text = it.message
                    )
                    positiveButton(
                        res = R.string.confirm
                    )
                }.show()
            }

            observeInView(this@CoinFragment, shareEvents) {
                navigateToScreen(
                    R.id.action_global_valvoRixFragment,
                    it.screen
                )
            }
        }
    }

    fun showPurchaseError(responseCode: Int) {
        when (responseCode) {
            // A user cancel shows the cancel message as a toast via the repository.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel.repository.dispatch(
                    PurchaseEvent.ShowToastEvent(
                        getString(R.string.cancel_purchase)
                    )
                )
            }

            // An already owned item shows no message at all.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

            }

            else -> {
                // Every other failure code shows the generic error toast.
                viewModel.repository.dispatch(
                    PurchaseEvent.ShowToastEvent(
                        getString(R.string.common_error_message)
                    )
                )
            }
        }
    }

    /**
     * Requests verification of a purchase for its first product.
     * @param purchase Purchase to be verified
     */
    fun handlePurchase(purchase: Purchase) {
        // Only the first product id is verified, with the purchase token; a purchase with no ids
        // dispatches nothing.
        purchase.skus.firstOrNull()?.let {
            viewModel.repository.dispatch(
                PurchaseEvent.VerifyPurchaseEvent(
                    purchase.purchaseToken,
                    it
                )
            )
        }
    }
}
