/*
 * Touch listener that pauses a banner pager's auto scroll while a finger is on it and restarts it
 * when the gesture ends.
 */
package app.banner;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.rxjava3.disposables.Disposable;



import kotlin.jvm.internal.Intrinsics;

public final class TouchDismissListener implements View.OnTouchListener {
    public final BannerPagerAdapter owner;

    public TouchDismissListener(BannerAdapter bannerAdapter) {
        this.owner = bannerAdapter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BannerPagerAdapter bannerPagerAdapter = this.owner;
        Intrinsics.checkNotNullParameter(bannerPagerAdapter, "this$0");
        // getAction keeps pointer-index bits, so multi-touch pointer events match no branch and
        // just return false.
        int action = motionEvent.getAction();
        // Down and move pause auto scrolling; up, cancel and outside resume it.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3 && action != 4) {
                        return false;
                    }
                    bannerPagerAdapter.startAutoScroll();
                    return false;
                }
            } else {
                bannerPagerAdapter.startAutoScroll();
                return false;
            }
        }
        // Down and move both reach this point; disposing the stored subscription stops scrolling,
        // and a null subscription is skipped. Every path returns false, so the touch is never
        // consumed and still reaches the view.
        Disposable subscription = bannerPagerAdapter.getAutoScrollDisposable();
        if (subscription != null) {
            subscription.dispose();
            return false;
        }
        return false;
    }
}
