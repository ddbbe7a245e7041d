/*
 * Routes a feed event by kind. Kind 0 passes target, extra and the event to r.a. Any other kind
 * treats target as the feed fragment and extra as its ListView, and hands them with the event,
 * cast to FeedUpdatedEvent, to the fragment's static e. The casts follow kind, so a mismatched
 * kind throws ClassCastException.
 */
package app.callbacks;

import android.widget.ListView;

import bo.app.e0_2;
import bo.app.r;
import bo.app.y0_2;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class FeedEventSubscriber implements IEventSubscriber {
    public final Object target;
    public final int kind;
    public final Object extra;


    public FeedEventSubscriber(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // -------------------------- OTHER METHODS --------------------------

    @Override
    public final void trigger(Object o) {
        switch (this.kind){
            case 0:
                r.a((r) this.target, (e0_2) this.extra, (y0_2) o);
                break;
            default:
                final AppboyXamarinFormsFeedFragment appboyXamarinFormsFeedFragment = (AppboyXamarinFormsFeedFragment) this.target;
                AppboyXamarinFormsFeedFragment.e((ListView) this.extra, (FeedUpdatedEvent) o, appboyXamarinFormsFeedFragment);
                break;

        }
    }

}
