/*
 * Defers one of three calls chosen by the action code. Code 0 passes a String to a static Appboy
 * method, and code 1 passes a g_2 value to a static FirebaseMessaging method. Any other code
 * configures a banner holder's binding from its adapter settings and the item's banner list.
 */
package app.task;

import app.core.DimenUtil;

import app.analytics.event.HomeItem;

import app.banner.BannerViewHolder;

import app.databinding.ViewerControlsBinding;

import app.list.ListItem;

import com.appboy.Appboy;
import com.google.firebase.messaging.FirebaseMessaging;

import fg.g_2;

public final class MessagingTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public MessagingTask(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            default: {
                BannerViewHolder holder = (BannerViewHolder) target;
                ListItem item = (ListItem) argument;
                int defaultPosition = BannerViewHolder.DEFAULT_POSITION;
                tv.l_2.f(holder, "this$0");
                tv.l_2.f(item, "$item");
                ViewerControlsBinding binding = holder.binding8;
                binding.setProgress(3.6f);
                binding.setColumns(holder.adapter.columns);
                // The item must be a HomeItem.SecondBannerItem, or the cast throws
                // ClassCastException. Its banner count goes to setPaddingBottom, so three banners
                // set it to 3.
                binding.setPaddingBottom(((HomeItem.SecondBannerItem) item).banners.size());
                binding.setPaddingTop(DimenUtil.dpToPx(12));
                // End padding is 24 dp with auto-scroll and 12 dp without, converted to pixels
                // like the fixed 12 dp top padding.
                binding.setPaddingEnd(DimenUtil.dpToPx(holder.autoScrollEnabled ? 24 : 12));
                // apply() is called last, after every setter on the binding.
                binding.apply();
                return;
            }
            case 1: {
                FirebaseMessaging.h((FirebaseMessaging) target, (g_2) argument);
                return;
            }
            // Case 0 leaves the switch to reach the Appboy.h call; the other branches return
            // first.
            case 0: 
        }
        Appboy.h((Appboy) target, (String) argument);
    }
}
