/*
 * Turns a click on a sub-theme title into a BannerClicked analytics event, built from the
 * sub-theme's id, theme type and target path and dispatched through the holder's MainViewModel
 * actions.
 */
package app.home3;

import android.view.View;

import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.HomeItem;

public final class ThemeClickListener implements View.OnClickListener {
    public final SubThemeHolder holder;
    public final HomeItem item;

    public ThemeClickListener(SubThemeHolder holder, HomeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item must be a SubThemeTitleItem; any other HomeItem throws ClassCastException here.
        HomeItem.SubThemeTitleItem titleItem = (HomeItem.SubThemeTitleItem) this.item;
        MainViewModel viewModel = this.holder.getViewModel();
        Home.HomePayload.SubTheme subTheme = titleItem.getSubTheme();
        long id = subTheme.getId();
        int themeType = subTheme.getThemeType();
        String targetPath = subTheme.getTargetPath();
        AnalyticsEvent.BannerClicked event = new AnalyticsEvent.BannerClicked(id, themeType, targetPath);
        // Only an event is dispatched; the listener itself does no navigation.
        viewModel.getActions().dispatch(event);
    }
}
