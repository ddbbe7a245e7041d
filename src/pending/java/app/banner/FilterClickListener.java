/*
 * Click listener that dispatches on kind: 0 calls scrollToPage(false) on a banner pager adapter,
 * and any other value toggles a ranking holder's tooltip, the same as kind 1 of ClickHandler. The
 * target is cast by kind, so a mismatched pair throws ClassCastException.
 */
package app.banner;

import android.view.View;

import app.home3.RankingHolder;

import util.checks.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FilterClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) obj;
                Intrinsics.checkNotNullParameter(bannerPagerAdapter, "this$0");
                bannerPagerAdapter.scrollToPage(false);
                return;
            default:
                RankingHolder rankingHolder = (RankingHolder) obj;
                int i2 = RankingHolder.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(rankingHolder, "this$0");
                rankingHolder.toggleTooltip();
                return;
        }
    }
}
