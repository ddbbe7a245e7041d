/*
 * Click listener that dispatches on kind: 0 scrolls a banner pager with true, 1 toggles a ranking
 * holder's tooltip, and any other value invokes a stored callback. The target is cast by kind, so
 * a mismatched target throws ClassCastException.
 */
package app.banner;

import android.view.View;

import app.widget.TitleNotFoundView;

import app.home3.RankingHolder;

import functions.Function0;

import util.checks.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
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
                // Passes true, where FilterClickListener's banner branch passes false.
                bannerPagerAdapter.scrollToPage(true);
                return;
            case 1:
                RankingHolder rankingHolder = (RankingHolder) obj;
                int i2 = RankingHolder.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(rankingHolder, "this$0");
                rankingHolder.toggleTooltip();
                return;
            default:
                Function0 function0 = (Function0) obj;
                int i3 = TitleNotFoundView.DEFAULT_FLAG2;
                Intrinsics.checkNotNullParameter(function0, "$homeCallback");
                // The callback's return value is discarded.
                function0.invoke();
                return;
        }
    }
}
