package billing

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import coin.CoinPurchaseHandler
import com.vellenor.R
import com.vellenor.ui.coin.CoinFragment

/**
 * Answer to the coin screen's query of owned in-app purchases: each purchase still owned was never
 * verified, so the screen asks (on the main thread) whether to finish it; confirming sends it to
 * verification through CoinPurchaseHandler, as app.runnable.PurchaseDialogRunnable does.
 */
class OptionNames(val fragment: CoinFragment) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            fragment.activity?.runOnUiThread {
                // A fragment with no context shows no dialog.
                val context = fragment.context ?: return@runOnUiThread
                val string = fragment.getString(R.string.incomplete_purchase)
                // Text from the first "(" to the end is drawn at 90% size.
                val openIndex = string.indexOf("(")
                val message = SpannableString(string)
                if (openIndex >= 0) {
                    message.setSpan(RelativeSizeSpan(0.9f), openIndex, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                MaterialDialog(context).show {
                    message(text = message)
                    positiveButton(R.string.confirm, click = CoinPurchaseHandler(fragment, purchase))
                    negativeButton(R.string.cancel)
                }
            }
        }
    }
}
