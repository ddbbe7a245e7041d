/*
 * For any kind other than 0, shows a dialog about an incomplete purchase on a coin fragment. The
 * dialog's confirm button hands the fragment and the purchase to a purchase handler. The
 * constructor takes target before kind, unlike the other runnables here.
 */
package app.runnable;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import bw.Strings;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.l8_2;
import com.vellenor.R;
import com.vellenor.ui.coin.CoinFragment;

import coin.CoinPurchaseHandler;

import java.util.ArrayList;

import o6.MessageDialog;

import app.extensions.ViewExtensionsKt;

public final class PurchaseDialogRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PurchaseDialogRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                ((NoOpSqlCallback) receiver).getClass();
                new ArrayList<>(0);
                throw null;
            default:
                CoinFragment coinFragment = (CoinFragment) receiver;
                Purchase purchase = (Purchase) this.argument;
                Context context = coinFragment.getContext();
                // A fragment with no context, as when it is not attached, shows no dialog.
                if (context != null) {
                    MessageDialog dialog = l8_2.b(context);
                    String string = coinFragment.getString(R.string.incomplete_purchase);
                    // The '(' located here marks where the smaller text starts: from that index to
                    // the end, the message is drawn at 90% size. The flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    int openIndex = Strings.indexOf(string, "(", 0, false, 6);
                    SpannableString spannableString = new SpannableString(string);
                    spannableString.setSpan(new RelativeSizeSpan(0.9f), openIndex, string.length(), 33);
                    MessageDialog.setMessage(dialog, null, spannableString, 5);
                    // Confirm runs a CoinPurchaseHandler built from this fragment and purchase.
                    // Cancel is given null where a handler would go.
                    MessageDialog.setPositiveButton(dialog, R.string.confirm, null, new CoinPurchaseHandler(coinFragment, purchase), 2);
                    ViewExtensionsKt.setNegativeButton(dialog, R.string.cancel, null, null, 6);
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
