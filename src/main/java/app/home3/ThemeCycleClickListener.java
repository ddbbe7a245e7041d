package app.home3;

import android.view.View;

import com.vellenor.ui.main.MainViewModel;

import java.util.ArrayList;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeItem;

/**
 * Steps a sub-theme to its next page and rebuilds the list shown for it.
 */
public final class ThemeCycleClickListener implements View.OnClickListener {
    public final SubThemeHolder holder;
    public final HomeItem.SubThemeTitleItem item;

    public ThemeCycleClickListener(SubThemeHolder holder, HomeItem.SubThemeTitleItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        long id = this.item.subTheme.getId();
        MainViewModel viewModel = this.holder.viewModel;
        // The analytics event is sent before the page changes.
        AnalyticsEvent.SubThemePageChanged event = new AnalyticsEvent.SubThemePageChanged(id);
        viewModel.analyticsEvent.accept(event);
        // Advance to the next page, wrapping back to the first one
        if (++this.item.page > this.holder.pageCount) {
            this.item.page = 1;
        }
        // The list is rebuilt from the updated page, so it must follow the increment.
        ArrayList list = SubThemeHolder.createPageItems(this.item);
        this.holder.adapter.submitList(list);
        this.holder.binding.textPage.setText(this.holder.pageText(this.item));
    }
}
