/*
 * Cycles a sub-theme block to its next page of titles on click. It first reports a
 * SubThemePageChanged event, then advances the item's 1-based display count with wrap-around,
 * rebuilds the title list for that page, submits it to the holder's adapter and refreshes the
 * title text.
 */
package app.home3;

import android.view.View;

import com.vellenor.ui.main.MainViewModel;

import java.util.ArrayList;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeItem;

public final class ThemeCycleClickListener implements View.OnClickListener {
    public final SubThemeHolder holder;
    public final HomeItem.SubThemeTitleItem item;

    public ThemeCycleClickListener(SubThemeHolder holder, HomeItem.SubThemeTitleItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        long id = this.item.getSubTheme().getId();
        MainViewModel viewModel = this.holder.getViewModel();
        // The event carries only the sub-theme id and is dispatched before the page changes.
        AnalyticsEvent.SubThemePageChanged event = new AnalyticsEvent.SubThemePageChanged(id);
        viewModel.getActions().dispatch(event);
        // Advance to the next page, wrapping back to the first one
        this.item.setDisplayCount(this.item.getDisplayCount() + 1);
        // With a title count of 3 and the display count at 3, it becomes 4, which is greater than
        // 3, so it resets to 1.
        if (this.item.getDisplayCount() > this.holder.getTitleCount()) {
            this.item.setDisplayCount(1);
        }
        // The list is built from the item's updated display count, so the increment must come
        // first.
        ArrayList list = SubThemeHolder.buildTitleItems(this.item);
        this.holder.getAdapter().submitList(list);
        this.holder.getBinding().titleView.setText(this.holder.buildMoreRefreshText(this.item));
    }
}
